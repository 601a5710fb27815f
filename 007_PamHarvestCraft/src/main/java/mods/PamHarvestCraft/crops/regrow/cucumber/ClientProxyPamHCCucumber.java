/*
 * Client proxy for PamHCCucumber's SidedProxy; its two render overrides are empty.
 */
package mods.PamHarvestCraft.crops.regrow.cucumber;

public class ClientProxyPamHCCucumber extends CommonProxyPamHCCucumber {
    @Override
    public void registerRenderThings() {
    	
    } 
    
    @Override
    public void registerRenderInformation() {
        
    }
}
