/*
 * Client screen for a network controller. It prints the controller's status message with its brace
 * placeholders replaced by localized text, then draws a grid of the network's parts with their
 * counts. The first message line follows the title, and later lines are drawn smaller beneath it.
 * Parts other than the controller block are laid out five per row, each with a half-size count
 * label.
 */
package appeng.me.gui;

import appeng.api.Blocks;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngGui;
import appeng.me.container.ContainerController;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiController extends AppEngGui
{

	TileController tc;

	public GuiController(InventoryPlayer inventoryPlayer, TileController tileEntity)
	{
		super(new ContainerController(inventoryPlayer, tileEntity));

		tc = tileEntity;

		field_74194_b = 222;
		field_74195_c = 196;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected void drawGuiForegroundLayer(int par1, int par2)
	{
		// Placeholders in braces are replaced before the message is split, so a translated text
		// can't break the line layout.
		String p = tc.getMsg();

		p = p.replace("{Units / t}", 				StatCollector.func_74838_a("AppEng.Gui.Rate")			);
		p = p.replace("{Energy Used}", 				StatCollector.func_74838_a("AppEng.Gui.EnergyUsed") 	);
		p = p.replace("{Online}", 					StatCollector.func_74838_a("AppEng.Gui.Online") 		);
		p = p.replace("{Offline}", 					StatCollector.func_74838_a("AppEng.Gui.Offline")		);
		p = p.replace("{Controller Conflict}", 		StatCollector.func_74838_a("AppEng.Gui.Conflict")		);
		p = p.replace("{Power is low}", 			StatCollector.func_74838_a("AppEng.Gui.LowPower")		);

		String Lines[] = p.split("\n");

		// Only the first line of the message is joined to the title, and lines from index 1 on are
		// drawn below it.
		field_73886_k.func_78276_b(StatCollector.func_74838_a("AppEng.Gui.Controller") + Lines[0], 8, 6, 4210752);
		GL11.glPushMatrix();
		// Lines after the first are drawn at 90 percent scale, 10 units apart starting at 17.
		GL11.glScaled(0.9, 0.9, 0.9);
		int line = 17;
		for(int x = 1; x < Lines.length; x++)
		{
			field_73886_k.func_78276_b(Lines[x], 11, line, 4210752);
			line += 10;
		}

		GL11.glPopMatrix();

		List parts = tc.getParts();
		if ( parts != null )
		{
			final int sectionLength = 30;
			int x = 0, y = 0;
			int xo = 8, yo = 25;
			for (int z = 0; z < parts.size(); z++)
			{
				// The controller block itself is skipped and takes no grid cell.
				if ( !Platform.isSameItem((ItemStack) parts.get(z), Blocks.blkController ) )
				{
					GL11.glPushMatrix();

					GL11.glScaled(.5, .5, .5);

					String str = Integer.toString(((ItemStack) parts.get(z)).field_77994_a);
					// Counts of 10000 or more are shown in thousands, so 12345 becomes 12 followed
					// by the localized thousands suffix.
					if ( ((ItemStack) parts.get(z)).field_77994_a >= 10000 )
						str = Integer.toString(((ItemStack) parts.get(z)).field_77994_a/1000)+StatCollector.func_74838_a("AppEng.Sizes.1000");
					
					int w = field_73886_k.func_78256_a( str );

					
					// Drawn at half scale, so the coordinates are doubled. For column 0, row 0 and
					// a text width of 10, the label lands at x (0+8+30-19-5)*2 = 28 and y
					// (0+25+6)*2 = 62.
					field_73886_k.func_78276_b(str, (int) ((x * sectionLength + xo + sectionLength - 19 - w * .5) * 2), (y * 18 + yo + 6) * 2, 4210752);

					GL11.glPopMatrix();
					
					// The item icon is drawn at full scale, at x*30+20 across and y*18+25 down.
					drawItem(x * sectionLength + xo + sectionLength - 18, y * 18 + yo, (ItemStack) parts.get(z));
					x++;
					// Once x reaches 5 the grid wraps to a new row 18 pixels lower, which gives
					// five items per row.
					if (x > 4)
					{
						y++;
						x = 0;
					}
				}
			}
		}

		field_73886_k.func_78276_b(StatCollector.func_74838_a("container.inventory"), 8, field_74195_c - 96 + 3, 4210752);
	}

	@Override
	protected void drawGuiBackgroundLayer(float par1, int par2, int par3)
	{
		bindTexture(AppEngConfiguration.GfxPath("guis/me_controller.png"));
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		int x = (field_73880_f - field_74194_b) / 2;
		int y = (field_73881_g - field_74195_c) / 2;
		func_73729_b(x, y, 0, 0, field_74194_b, field_74195_c);
	}

}
