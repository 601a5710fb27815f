/*
 * Client screen for a storage chest. It shows the chest's contents, two buttons that cycle the
 * global sort order and sort direction, and a tab that leads to the priority screen. A button
 * click changes AppEngConfiguration, saves the config, refreshes both icons and resets the
 * container's search.
 */
package appeng.me.gui;

import appeng.api.Blocks;
import appeng.api.DimentionalCoord;
import appeng.api.Items;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.gui.AppEngGuiHandler;
import appeng.gui.AppEngTab;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerChest;
import appeng.me.tile.TileChest;
import appeng.util.Platform;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiChest extends AppEngGui
{

	EntityPlayer p;
	DimentionalCoord dc;
	GuiImgButton sort;
	GuiImgButton dir;

	public GuiChest(InventoryPlayer inventoryPlayer, TileChest tileEntity)
	{
		super(new ContainerChest(inventoryPlayer, tileEntity));

		// Sets the window height to 246 pixels, and the inventory label in the foreground layer is
		// placed relative to it.
		field_74195_c = 246;
		p = inventoryPlayer.field_70458_d;
		// Keeps the chest's world and position so the priority screen can be opened for the same
		// block.
		dc = new DimentionalCoord(tileEntity.field_70331_k, tileEntity.field_70329_l, tileEntity.field_70330_m, tileEntity.field_70327_n);

		addTab(new AppEngTab("AppEng.Tooltip.ChestContents", Blocks.blkChest, 0, true													));
		addTab(new AppEngTab("AppEng.Tooltip.StoragePriority",Items.toolQuartzWrench, 1,false 											));
		
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// These positions are replaced every frame by drawGuiBackgroundLayer, which stacks both
		// buttons to the left of the window.
		sort = new GuiImgButton(-18 , 8,0 );
		sort.setIconIndex( "SortBy", AppEngConfiguration.SortBy.toString() );
		dir = new GuiImgButton(-18 , 8 ,0 );
		dir.setIconIndex( "SortDirection", AppEngConfiguration.SortDirection.toString() );

		field_73887_h.add(sort);
		field_73887_h.add(dir);
	}

	@Override
	public void setTab(AppEngTab target)
	{
		// Ignores which tab was chosen, so selecting any tab opens the priority screen for this
		// chest.
		Platform.openGui(p, AppEngGuiHandler.GUI_PRIORITY, dc.getWorld(), dc.x, dc.y, dc.z);
	}

	@Override
	protected void useButton(GuiButton par1GuiButton, boolean useRight)
	{
		ContainerChest ct = (ContainerChest) gci;
		if ( par1GuiButton == sort )
		{
			// A right click steps backward through the enum and a left click steps forward, and
			// the same holds for the direction button below.
			if ( useRight )
				AppEngConfiguration.SortBy = (AppEngConfiguration.SortOrder) Platform.prevEnum(AppEngConfiguration.SortBy);
			else
				AppEngConfiguration.SortBy = (AppEngConfiguration.SortOrder) Platform.nextEnum(AppEngConfiguration.SortBy);
		}
		
		if ( par1GuiButton == dir )
		{
			if ( useRight )
				AppEngConfiguration.SortDirection = (AppEngConfiguration.SortDir) Platform.prevEnum(AppEngConfiguration.SortDirection);
			else
				AppEngConfiguration.SortDirection = (AppEngConfiguration.SortDir) Platform.nextEnum(AppEngConfiguration.SortDirection);
		}
		
		// Saves on every useButton call, whichever button was pressed.
		AppEng.getInstance().config.save();
		
		sort.setIconIndex( "SortBy", AppEngConfiguration.SortBy.toString() );
		dir.setIconIndex( "SortDirection", AppEngConfiguration.SortDirection.toString() );
		
		// Clears the container's search state after a change, and skips it when there is no
		// container or inventory view.
		if ( ct != null && ct.imeiinv != null )
			ct.imeiinv.resetSearch();
	}

	@Override
	protected void drawGuiForegroundLayer(int par1, int par2)
	{
		field_73886_k.func_78276_b(StatCollector.func_74838_a("AppEng.Gui.Chest"), 8, 10, 4210752);
		// With a height of 246 the label sits at y 155, which is the height minus 96 plus 5.
		field_73886_k.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, field_74195_c - 96 + 5, 4210752);
	}

	@Override
	protected void drawGuiBackgroundLayer(float par1, int par2, int par3)
	{
		int x = (field_73880_f - field_74194_b) / 2;
		int y = (field_73881_g - field_74195_c) / 2;

		// If the window's top-left corner is at x, y, both buttons sit at x minus 18, one at y
		// plus 8 and the other 18 pixels lower at y plus 26.
		sort.field_73746_c = x - 18;
		sort.field_73743_d = y + 8;
		dir.field_73746_c = x - 18;
		dir.field_73743_d = y + 8 + 18;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		bindTexture(AppEngConfiguration.GfxPath("guis/me_chest.png"));
		func_73729_b(x, y, 0, 0, field_74194_b, field_74195_c);
	}

}
