/*
 * Client proxy that PamHCCorn's SidedProxy injects on clients; both overridden render hooks do
 * nothing.
 */
package mods.PamHarvestCraft.crops.regrow.corn;

public class ClientProxyPamHCCorn extends CommonProxyPamHCCorn {
    @Override
    public void registerRenderThings() {
    	
    } 
    
    @Override
    public void registerRenderInformation() {
        
    }
}
