/*
 * Draws the brew barrel screen from the state of one TileEntityGrCBrewBarrel, passed in with the
 * player's inventory object and also handed to a new ContainerGrCBrewBarrel. b(int, int) draws the
 * title and inventory labels. a(float, int, int) draws the background, the two-part brew progress
 * bars, tinted liquid tiles for the amount, the modifier item icons and the booze item. After the
 * inherited a(int, int, float) runs, drawToolTipAtMousePos tests the mouse against fixed
 * rectangles and passes the matching lines to drawText. Every value shown is read from te at draw
 * time, so the screen follows whatever the barrel currently holds.
 */
package draravo.core.cellar.containers;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.cellar.GrCCellarManager;
import draravo.core.cellar.blocks.BlockGrCFruitPressBinBase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.avb;
import unnamed.awv;
import unnamed.ayl;
import unnamed.bo;
import unnamed.lx;
import unnamed.so;
import unnamed.wk;
import unnamed.wm;

@SideOnly(Side.CLIENT)
public class GuiGrCBrewBarrel extends ayl
{
	/**
	 * Set once in the constructor and read by every draw and tooltip method, so all of them show
	 * the same barrel.
	 */
	public TileEntityGrCBrewBarrel te;

	public GuiGrCBrewBarrel(so inventoryPlayer, TileEntityGrCBrewBarrel barrel)
	{
		super(new ContainerGrCBrewBarrel(barrel, inventoryPlayer));
		this.te = barrel;
	}

	protected void b(int mouseX, int mouseY)
	{
		// A custom name is shown as stored; without one, the default key from getInvName is passed
		// through bo.a first.
		String s = this.te.isInvNameLocalized() ? this.te.getInvName() : bo.a(this.te.getInvName());
		// Subtracting the text width from this.b and halving the result centers the title
		// horizontally.
		this.m.b(s, (this.b - this.m.a(s)) / 2, 6, 4210752);
		this.m.b(bo.a("container.inventory"), 8, this.c - 96 + 2, 4210752);
	}

	protected void a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.g.p.b("/mods/core/textures/guis/guiBrewBarrel.png");
		// Centers the panel: with this.h = 427 and this.b = 176, guiLeft = (427 - 176) / 2 = 125.
		int guiLeft = (this.h - this.b) / 2;
		int guiTop = (this.i - this.c) / 2;
		this.b(guiLeft, guiTop, 0, 0, this.b, this.c);
		// With no amount or a booze type of "None", nothing beyond the background is drawn.
		if (this.te.getAmount() > 0 && (!"None".equals(this.te.getBoozeType())))
		{
			int progress;

			if (this.te.isBrewing())
			{
				// First half of the brew shrinks the upper bar, second half the lower one
				if (this.te.getBrewTime() > (this.te.getBrewTimeMax() / 2))
				{
					// With brewTimeMax 200 and brewTime 150, progress = (150 - 100) * 53 / 100 =
					// 26, so a 27-pixel-wide strip is drawn; it widens as brewTime counts down.
					progress = this.te.getBrewProgressScaled(53);
					this.b(guiLeft + 48, guiTop + 17, 176, 0, 53 - progress, 27);
				}

				// At exactly half, for example brewTime 100 of 200, neither branch draws. For
				// brewTime 50, progress = 50 * 53 / 100 = 26: the upper strip is drawn full and
				// the lower one starts 26 pixels in, 27 wide.
				if (this.te.getBrewTime() < (this.te.getBrewTimeMax() / 2))
				{
					this.b(guiLeft + 48, guiTop + 17, 176, 0, 53, 27);
					progress = this.te.getBrewProgressScaled2(53);
					this.b(guiLeft + 48 + progress, guiTop + 44, 176 + progress, 27, 53 - progress, 27);
				}
			}

			this.g.p.b("/terrain.png");
			int color = GrCCellarManager.brewing().getColor(this.te.getBoozeType());
			// Unpacks the packed color into 0–1 channels: 0xFF8000 gives r = 1.0, g ≈ 0.5, b = 0.
			float r = ((color >> 16) & 255) / 255.0f;
			float g = ((color >> 8) & 255) / 255.0f;
			float b = (color & 255) / 255.0f;

			GL11.glColor4f(1.0f * r, 1.0f * g, 1.0f * b, 1.0f);

			lx icon = BlockGrCFruitPressBinBase.corePressBinLiquidTex;
			// One 16x16 tile per unit of amount, stacked upward 18 pixels apart from the bottom;
			// an amount above 3 still shows three.
			if (this.te.getAmount() > 0)
			{
				a(guiLeft + 113, guiTop + 53, icon, 16, 16);
				if (this.te.getAmount() > 1)
				{
					a(guiLeft + 113, guiTop + 35, icon, 16, 16);
					if (this.te.getAmount() > 2)
					{
						a(guiLeft + 113, guiTop + 17, icon, 16, 16);
					}
				}
			}

			// Resets the tint so the items drawn next are not colored by the liquid.
			GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);

			// a.f is raised to 100 only around the item drawing and set back to 0 afterwards.
			a.f = 100f;
			// Modifier 1 shows only the first icon, 2 and 3 add a different second icon, and
			// larger values show only the first.
			if (this.te.getModifier() > 0)
			{
				a.b(this.m, this.g.p, new wm(wk.bs), guiLeft + 58, guiTop + 35);
				if (this.te.getModifier() == 2)
				{
					a.b(this.m, this.g.p, new wm(wk.aU), guiLeft + 75, guiTop + 35);
				}
				else if (this.te.getModifier() == 3)
				{
					a.b(this.m, this.g.p, new wm(wk.aD), guiLeft + 75, guiTop + 35);
				}
			}
			a.b(this.m, this.g.p, new wm(GrCCellarManager.brewing().getBooze(this.te.getBoozeType()), 0), guiLeft + 98, guiTop + 55);
			a.f = 0f;
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		super.a(mouseX, mouseY, partialTicks);
		// Tooltips are drawn after the inherited call, so they come after everything it draws.
		this.drawToolTipAtMousePos(mouseX, mouseY);
	}

	public void drawToolTipAtMousePos(int mouseX, int mouseY)
	{
		int guiLeft = (this.h - this.b) / 2;
		int guiTop = (this.i - this.c) / 2;
		// Bounds are exclusive, so the hot area is x 103–110 and y 56–70 relative to the panel.
		if (mouseX > guiLeft + 102 && mouseY > guiTop + 55 && mouseX < guiLeft + 102 + 9 && mouseY < guiTop + 55 + 16 && te.getAmount() > 0 && (!"None".equals(this.te.getBoozeType())))
		{
			ArrayList strings = new ArrayList();
			wm stack = new wm(GrCCellarManager.brewing().getBooze(this.te.getBoozeType()), 1, this.te.getModifier());
			// The stack's third argument follows the stage: 0 for stage 0, 1 for stage 1, and the
			// modifier for stage 2 or any other value.
			if (this.te.getHasBrewed() == 0)
			{
				stack = new wm(GrCCellarManager.brewing().getBooze(this.te.getBoozeType()), 1, 0);
			}
			else if (this.te.getHasBrewed() == 1)
			{
				stack = new wm(GrCCellarManager.brewing().getBooze(this.te.getBoozeType()), 1, 1);
			}
			else if (this.te.getHasBrewed() == 2)
			{
				stack = new wm(GrCCellarManager.brewing().getBooze(this.te.getBoozeType()), 1, this.te.getModifier());
			}
			strings.add(stack.s());
			this.drawText(strings, mouseX, mouseY, this.m);
		}

		if (mouseX > guiLeft + 61 && mouseY > guiTop + 38 && mouseX < guiLeft + 61 + 10 && mouseY < guiTop + 38 + 11 && te.getAmount() > 0 && this.te.getModifier() > 0 && (!"None".equals(this.te.getBoozeType())))
		{
			ArrayList strings = new ArrayList();
			wm stack = new wm(wk.bs);
			strings.add(stack.s());
			this.drawText(strings, mouseX, mouseY, this.m);
		}

		// Any modifier other than 2 produces the wk.aD stack here.
		if (mouseX > guiLeft + 76 && mouseY > guiTop + 37 && mouseX < guiLeft + 76 + 14 && mouseY < guiTop + 37 + 13 && te.getAmount() > 0 && this.te.getModifier() > 1 && (!"None".equals(this.te.getBoozeType())))
		{
			ArrayList strings = new ArrayList();
			wm stack;
			if (this.te.getModifier() == 2)
				stack = new wm(wk.aU);
			else
				stack = new wm(wk.aD);

			strings.add(stack.s());
			this.drawText(strings, mouseX, mouseY, this.m);
		}

		// The amount tooltip does not check the booze type, so it also appears on an empty barrel.
		if (mouseX > guiLeft + 112 && mouseY > guiTop + 16 && mouseX < guiLeft + 112 + 18 && mouseY < guiTop + 16 + 54)
		{
			ArrayList strings = new ArrayList();
			strings.add("Amount: " + te.getAmount() + "/3");
			this.drawText(strings, mouseX, mouseY, this.m);
		}
	}

	// Draws a tooltip box with the given lines next to the given position
	@SuppressWarnings("rawtypes")
	protected void drawText(List list, int x, int y, awv font)
	{
		// An empty list draws nothing and leaves the GL state unchanged.
		if (!list.isEmpty())
		{
			// These state changes are reversed in the opposite order at the end; the pairs must
			// stay matched.
			GL11.glDisable(32826);
			avb.a();
			GL11.glDisable(2896);
			GL11.glDisable(2929);
			int maxWidth = 0;
			int tipX;
			int lineWidth;

			// The update clause runs after each body, so maxWidth ends as the widest line: widths
			// 40 and 60 give 60.
			for (Iterator iterator = list.iterator(); iterator.hasNext(); maxWidth = lineWidth > maxWidth ? lineWidth : maxWidth)
			{
				String s = (String)iterator.next();
				lineWidth = font.a(s);
			}

			tipX = x + 12;
			int tipY = y - 12;
			int tipHeight = 8;

			if (list.size() > 1)
			{
				// One line needs 8 pixels; three lines give 8 + 2 + 20 = 30, matching the extra 2
				// after the first line and 10 per line in the drawing loop.
				tipHeight += 2 + (list.size() - 1) * 10;
			}

			if(tipX + maxWidth > this.h)
			{
				// Moves the box to the left of the cursor: x + 12 - 28 - maxWidth puts its right
				// edge at x - 16.
				tipX -= 28 + maxWidth;
			}

			if(tipY + tipHeight + 6 > this.i)
			{
				// Shifts the box up so it stays 6 pixels clear of the bottom edge this.i.
				tipY = this.i - tipHeight - 6;
			}

			// j and a.f stay at 300 only while the box is drawn and are reset to 0 below.
			this.j = 300.0F;
			this.a.f = 300.0F;
			int backgroundColor = 0xf0100010;
			// The five filled rectangles leave each outer corner pixel empty, giving rounded
			// corners.
			this.a(tipX - 3, tipY - 4, tipX + maxWidth + 3, tipY - 3, backgroundColor, backgroundColor);
			this.a(tipX - 3, tipY + tipHeight + 3, tipX + maxWidth + 3, tipY + tipHeight + 4, backgroundColor, backgroundColor);
			this.a(tipX - 3, tipY - 3, tipX + maxWidth + 3, tipY + tipHeight + 3, backgroundColor, backgroundColor);
			this.a(tipX - 4, tipY - 3, tipX - 3, tipY + tipHeight + 3, backgroundColor, backgroundColor);
			this.a(tipX + maxWidth + 3, tipY - 3, tipX + maxWidth + 4, tipY + tipHeight + 3, backgroundColor, backgroundColor);
			int borderColor = 1347420415;
			// Clears the low bit of each channel, shifts right to halve each color channel, then
			// restores the top byte.
			int borderColorDark = (borderColor & 16711422) >> 1 | borderColor & -16777216;
			// The sides are drawn with a vertical gradient from borderColor to its darker variant.
			this.a(tipX - 3, tipY - 3 + 1, tipX - 3 + 1, tipY + tipHeight + 3 - 1, borderColor, borderColorDark);
			this.a(tipX + maxWidth + 2, tipY - 3 + 1, tipX + maxWidth + 3, tipY + tipHeight + 3 - 1, borderColor, borderColorDark);
			this.a(tipX - 3, tipY - 3, tipX + maxWidth + 3, tipY - 3 + 1, borderColor, borderColor);
			this.a(tipX - 3, tipY + tipHeight + 2, tipX + maxWidth + 3, tipY + tipHeight + 3, borderColorDark, borderColorDark);

			for (int line = 0; line < list.size(); ++line)
			{
				String s1 = (String)list.get(line);
				font.a(s1, tipX, tipY, -1);

				if (line == 0)
				{
					tipY += 2;
				}

				tipY += 10;
			}

			this.j = 0.0F;
			this.a.f = 0.0F;
			GL11.glEnable(2896);
			GL11.glEnable(2929);
			avb.b();
			GL11.glEnable(32826);
		}
	}
}
