/*
 * Client screen for a condenser, with an output-mode button, a toggle for shift-clicking into it
 * and a vertical bar for its stored energy. The mode button cycles the tile's CondenserOutput
 * setting, while the toggle flips and saves a global config value. Icons are refreshed after
 * clicks and on each networked update, and the bar is refilled from the tile every frame.
 */
package appeng.me.gui;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.gui.GuiImgButton;
import appeng.gui.GuiProgressBar;
import appeng.me.container.ContainerCondenser;
import appeng.me.tile.TileCondenser;
import appeng.util.ConfigureableTileUtil;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiCondenser extends AppEngGui
{

	GuiImgButton mode;
	GuiImgButton shiftClick;
	GuiProgressBar bar;

	TileCondenser tc;

	public GuiCondenser(InventoryPlayer inventoryPlayer, TileCondenser tileEntity)
	{
		super(new ContainerCondenser(inventoryPlayer, tileEntity));
		tc = tileEntity;
		// Shift-clicking is blocked while the config option is off, and the toggle button keeps
		// the two values in step.
		isShiftClickingDisabled = !AppEngConfiguration.enableShiftInCondenser;
		field_74195_c = 197;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();

		// These positions are replaced every frame in drawGuiBackgroundLayer.
		field_73887_h.add(shiftClick = new GuiImgButton(-8, 32, 0));
		field_73887_h.add(mode = new GuiImgButton(-8, 32, 0));
		field_73887_h.add(bar = new GuiProgressBar(AppEngConfiguration.GfxPath("guis/me_condenser.png"), 159,49, 181,49, 2, 23, GuiProgressBar.Direction.VERTICAL));

		updateBtnIndex(tc);
		bar.TitleName = "Appeng.GuiITooltip.AccumulatedEnergy";
		// The bar shows 50 until the first background draw copies in the tile's real energy and
		// requirement.
		bar.current = 50;
	}

	void updateBtnIndex(IConfigureableTile ct)
	{
		// The mode icon is read back from the tile's stored setting, and the shift icon from the
		// global config.
		mode.setIconIndex("CondenserOutput", ct.getConfiguration("CondenserOutput"));
		shiftClick.setIconIndex("CondenserControl", AppEngConfiguration.enableShiftInCondenser ? "Enabled" : "Disabled");
	}

	@Override
	protected void useButton(GuiButton btn, boolean useRight)
	{
		if (btn == mode)
		{
			// The mode changes through ConfigureableTileUtil on the tile, and the icon is then
			// refreshed from the new value.
			ConfigureableTileUtil cu = new ConfigureableTileUtil(tc);
			if ( useRight )
				cu.prevConfiguration("CondenserOutput");
			else
				cu.nextConfiguration("CondenserOutput");
				
			updateBtnIndex(tc);
			return;
		}

		if (btn == shiftClick)
		{
			// Flips a global setting, so the change applies to every condenser screen and is saved
			// to the config straight away.
			AppEngConfiguration.enableShiftInCondenser = !AppEngConfiguration.enableShiftInCondenser;
			isShiftClickingDisabled = !AppEngConfiguration.enableShiftInCondenser;
			AppEng.getInstance().config.save();

			updateBtnIndex(tc);
			return;
		}
	}

	@Override
	protected void drawGuiForegroundLayer(int par1, int par2)
	{
		field_73886_k.func_78276_b(StatCollector.func_74838_a("AppEng.Gui.Condenser"), 8, 6, 4210752);
		field_73886_k.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, field_74195_c - 96 + 3, 4210752);

	}

	@Override
	public void networkedUpdate()
	{
		super.networkedUpdate();
		updateBtnIndex(tc);
	}

	@Override
	protected void drawGuiBackgroundLayer(float par1, int par2, int par3)
	{
		bindTexture(AppEngConfiguration.GfxPath("guis/me_condenser.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (field_73880_f - field_74194_b) / 2;
		int y = (field_73881_g - field_74195_c) / 2;

		mode.field_73746_c = x + 135;
		mode.field_73743_d = y + 32 - 8;

		shiftClick.field_73746_c = x + 12;
		shiftClick.field_73743_d = y + 79;

		bar.field_73746_c = x + 159;
		bar.field_73743_d = y + 49;
		// Energy and requirement are cut down to int for the bar. With no tile, the bar keeps its
		// earlier values.
		if ( tc != null )
		{
			bar.current = (int) tc.getMatterEnergy();
			bar.max = (int) tc.getRequiredPower();
		}

		func_73729_b(x, y, 0, 0, field_74194_b, field_74195_c);
	}
}
