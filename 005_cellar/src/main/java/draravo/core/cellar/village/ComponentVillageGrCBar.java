/*
 * Builds a village bar building 13 wide, 9 tall and 8 deep, holding stair seats, a fence-and-plate
 * table, a counter, a row of mod_DraraVoCoreCellar brew barrels and a cobblestone fireplace with
 * chimney. buildComponent makes the box from the start position and par6, and returns a piece only
 * when both of its checks pass; VillageHandlerGrCBar calls it. The drawing method fixes the height
 * once from the world. It then lays out floor, roof, walls, windows, furniture and fireplace in
 * local coordinates, and ends with the villager call whose profession comes from b(int).
 */
package draravo.core.cellar.village;

import draravo.core.cellar.mod_DraraVoCoreCellar;

import java.util.List;
import java.util.Random;

import unnamed.aab;
import unnamed.aek;
import unnamed.agw;
import unnamed.ahm;
import unnamed.ahp;
import unnamed.apa;

/**
 * 醸造樽が並び、醸造家の村人がいる村の酒場
 */
public class ComponentVillageGrCBar extends ahp
{
	/** 平均地面高(これを基準に家の高さが変化する) */
	private int averageGroundLevel = -1;

	/**
	 * Passes the start piece and par2 to the superclass, then stores par5 in f and the box in e;
	 * par3Random is not read.
	 */
	public ComponentVillageGrCBar(ahm par1ComponentVillageStartPiece, int par2, Random par3Random, aek par4StructureBoundingBox, int par5)
	{
		super(par1ComponentVillageStartPiece, par2);
		this.f = par5;
		this.e = par4StructureBoundingBox;
	}

	/**
	 * Builds a new village component.
	 */
	public static ComponentVillageGrCBar buildComponent(ahm par0ComponentVillageStartPiece, List par1List, Random par2Random, int par3, int par4, int par5, int par6, int par7)
	{
		//オフセット 0, 0, 0 / 幅 13, 高さ 9, 奥行き 8
		aek structureBoundingBox = aek.a(par3, par4, par5, 0, 0, 0, 13, 9, 8, par6);
		// A piece is made only when a(box) is true and agw.a on the list returns null; otherwise
		// null is returned. par6 goes both to aek.a and to the constructor's par5, and par7 goes
		// to the superclass.
		return a(structureBoundingBox) && agw.a(par1List, structureBoundingBox) == null ? new ComponentVillageGrCBar(par0ComponentVillageStartPiece, par7, par2Random, structureBoundingBox, par6) : null;
	}

	public boolean a(aab par1World, Random par2Random, aek par3StructureBoundingBox)
	{
		// The field starts at -1, so the height is computed on the first call and reused on later
		// calls.
		if (this.averageGroundLevel < 0)
		{
			this.averageGroundLevel = this.b(par1World, par3StructureBoundingBox);

			// On a negative result the method returns true before any block call, and the field
			// stays negative, so the next call computes it again.
			if (this.averageGroundLevel < 0)
			{
				return true;
			}

			// The offset is averageGroundLevel - e.e + 8; for example, ground 64 with e.e at 60
			// gives 12.
			this.e.a(0, this.averageGroundLevel - this.e.e + 9 - 1, 0);
		}

		final int cobble = apa.A.cz;
		final int plank = apa.B.cz;
		final int air = 0;
		final int log = apa.N.cz;
		final int pane = apa.bu.cz;
		final int stairs = apa.ax.cz;
		final int fence = apa.bd.cz;
		final int pressurePlate = apa.aQ.cz;

		//なにもないところに空気入れる
		this.a(par1World, par3StructureBoundingBox, 1, 1, 1, 11, 4, 6, 0, 0, false);
		//石の床
		this.a(par1World, par3StructureBoundingBox, 0, 0, 0, 12, 0, 6, cobble, cobble, false);
		//屋根の棟
		this.a(par1World, par3StructureBoundingBox, 0, 6, 3, 12, 6, 3, plank, plank, false);

		int z;
		for (z = -1; z <= 1; ++z)
		{
			// For z = -1, 0 and 1 this gives plank rows at height 5 on z 2 and 4, height 4 on z 1
			// and 5, and height 3 on z 0 and 6. Each row lies one below a stair row of the loop
			// that follows.
			this.a(par1World, par3StructureBoundingBox, 0, 4 - z, 1 - z, 12, 4 - z, 1 - z, plank, plank, false);
			this.a(par1World, par3StructureBoundingBox, 0, 4 - z, 5 + z, 12, 4 - z, 5 + z, plank, plank, false);
		}

		int frontRoofMeta = this.c(stairs, 3);
		int backRoofMeta = this.c(stairs, 2);

		for (z = -1; z <= 2; ++z)
		{
			for (int x = 0; x <= 12; ++x)
			{
				//アーチを描くようにステアーズを置く
				this.a(par1World, stairs, frontRoofMeta, x, 4 + z, z, par3StructureBoundingBox);
				// The front stairs climb from height 3 to 6 as z goes from -1 to 2, and the back
				// stairs climb from z 7 down to 4. The two slopes meet beside the plank ridge at
				// height 6, z 3, and the front row at z -1 lies one cell before the wall at z 0.
				this.a(par1World, stairs, backRoofMeta, x, 4 + z, 6 - z, par3StructureBoundingBox);
			}
		}

		/**
		 * 壁と窓を作る
		 */
		//左端
		this.a(par1World, par3StructureBoundingBox, 0, 1, 0, 0, 1, 6, cobble, cobble, false);
		//家裏面
		this.a(par1World, par3StructureBoundingBox, 1, 1, 6, 12, 1, 6, cobble, cobble, false);
		//右端
		this.a(par1World, par3StructureBoundingBox, 12, 1, 0, 12, 1, 5, cobble, cobble, false);
		//家正面
		this.a(par1World, par3StructureBoundingBox, 1, 1, 0, 11, 1, 0, cobble, cobble, false);
		//左端の壁
		this.a(par1World, par3StructureBoundingBox, 0, 2, 0, 0, 2, 6, plank, plank, false);
		// Each higher gable row narrows by one at both ends: z 0-6, then 1-5, then 2-4, then the
		// single cell z 3 at height 5. The same steps are used on the right wall.
		this.a(par1World, par3StructureBoundingBox, 0, 3, 1, 0, 3, 5, plank, plank, false);
		this.a(par1World, par3StructureBoundingBox, 0, 4, 2, 0, 4, 4, plank, plank, false);
		this.a(par1World, plank, 0, 0, 5, 3, par3StructureBoundingBox);
		//右端の壁
		this.a(par1World, par3StructureBoundingBox, 12, 2, 0, 12, 2, 6, plank, plank, false);
		this.a(par1World, par3StructureBoundingBox, 12, 3, 1, 12, 3, 5, plank, plank, false);
		this.a(par1World, par3StructureBoundingBox, 12, 4, 2, 12, 4, 4, plank, plank, false);
		this.a(par1World, plank, 0, 12, 5, 3, par3StructureBoundingBox);
		//正面窓枠
		this.a(par1World, par3StructureBoundingBox, 1, 2, 0, 11, 2, 0, plank, plank, false);
		//背面窓枠
		this.a(par1World, par3StructureBoundingBox, 1, 2, 6, 11, 2, 6, plank, plank, false);

		//●窓の間の柱(原木)
		//左端
		this.a(par1World, log, 0, 0, 2, 1, par3StructureBoundingBox);
		this.a(par1World, log, 0, 0, 2, 5, par3StructureBoundingBox);
		//背面
		this.a(par1World, log, 0, 8, 2, 6, par3StructureBoundingBox);
		this.a(par1World, log, 0, 11, 2, 6, par3StructureBoundingBox);
		//一番右奥壁の上
		this.a(par1World, log, 0, 12, 4, 2, par3StructureBoundingBox);
		this.a(par1World, log, 0, 12, 4, 4, par3StructureBoundingBox);
		//正面
		this.a(par1World, log, 0, 1, 2, 0, par3StructureBoundingBox);
		this.a(par1World, log, 0, 3, 2, 0, par3StructureBoundingBox);
		this.a(par1World, log, 0, 7, 2, 0, par3StructureBoundingBox);
		this.a(par1World, log, 0, 11, 2, 0, par3StructureBoundingBox);

		//●窓枠にガラス設置
		//左端
		this.a(par1World, pane, 0, 0, 2, 2, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 0, 2, 3, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 0, 2, 4, par3StructureBoundingBox);
		//背面
		this.a(par1World, pane, 0, 9, 2, 6, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 10, 2, 6, par3StructureBoundingBox);
		//右端
		this.a(par1World, pane, 0, 12, 4, 3, par3StructureBoundingBox);
		//正面
		this.a(par1World, pane, 0, 2, 2, 0, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 8, 2, 0, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 9, 2, 0, par3StructureBoundingBox);
		this.a(par1World, pane, 0, 10, 2, 0, par3StructureBoundingBox);

		/**
		 * 内部の調度品すべて
		 */
		//椅子代わりのステアーズ
		this.a(par1World, stairs, this.c(stairs, 2), 2, 1, 1, par3StructureBoundingBox);
		this.a(par1World, stairs, this.c(stairs, 2), 3, 1, 1, par3StructureBoundingBox);
		// The seat rows at z 1 and z 3 take different c values, one row on each side of the table
		// at z 2.
		this.a(par1World, stairs, this.c(stairs, 3), 2, 1, 3, par3StructureBoundingBox);
		this.a(par1World, stairs, this.c(stairs, 3), 3, 1, 3, par3StructureBoundingBox);
		//テーブルの脚(フェンス)
		this.a(par1World, fence, 0, 2, 1, 2, par3StructureBoundingBox);
		this.a(par1World, fence, 0, 3, 1, 2, par3StructureBoundingBox);
		//テーブルの天板(感圧板)
		this.a(par1World, pressurePlate, 0, 2, 2, 2, par3StructureBoundingBox);
		this.a(par1World, pressurePlate, 0, 3, 2, 2, par3StructureBoundingBox);

		//カウンターと醸造樽の棚
		for (z = 1; z <= 5; ++z)
		{
			// Stairs cover z 1 to 3 at x 8, leaving z 4 and 5 open. The fence, plate and barrel
			// cover z 1 to 4, and the plank at x 11 runs to z 5.
			if (z < 4)
			{
				this.a(par1World, stairs, this.c(stairs, 1), 8, 1, z, par3StructureBoundingBox);
			}

			if (z != 5)
			{
				this.a(par1World, fence, 0, 9, 1, z, par3StructureBoundingBox);
				this.a(par1World, pressurePlate, 0, 9, 2, z, par3StructureBoundingBox);
				// Each barrel sits at height 2 above the plank laid at height 1 in the same
				// column. Its metadata comes from c with apa.aJ's id and 4, not the barrel's own
				// id.
				this.a(par1World, mod_DraraVoCoreCellar.coreBrewBarrel.cz, this.c(apa.aJ.cz, 4), 11, 2, z, par3StructureBoundingBox);
			}

			this.a(par1World, plank, 0, 11, 1, z, par3StructureBoundingBox);
		}

		//暖炉と煙突
		for (z = -1; z <= 1; ++z)
		{
			// This gives cobble at height 5 on z 5, height 4 on z 6 and height 3 on z 7, for x 3
			// to 7, just under the back stair rows.
			this.a(par1World, par3StructureBoundingBox, 3, 4 - z, 6 + z, 7, 4 - z, 6 + z, cobble, cobble, false);
		}

		this.a(par1World, par3StructureBoundingBox, 3, 2, 6, 7, 3, 6, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 4, 0, 7, 6, 2, 7, cobble, cobble, false);
		// Four columns from height 4 to 8 at (4,6), (5,7), (6,6) and (5,5) surround the cell x 5,
		// z 6 without including it.
		this.a(par1World, par3StructureBoundingBox, 4, 4, 6, 4, 8, 6, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 5, 4, 7, 5, 8, 7, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 6, 4, 6, 6, 8, 6, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 5, 4, 5, 5, 8, 5, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 4, 1, 5, 4, 2, 5, cobble, cobble, false);
		this.a(par1World, par3StructureBoundingBox, 6, 1, 5, 6, 2, 5, cobble, cobble, false);

		//暖炉脇の石の階段
		int stoneStairs = apa.aL.cz;
		this.a(par1World, stoneStairs, this.c(stoneStairs, 0), 3, 1, 5, par3StructureBoundingBox);
		this.a(par1World, stoneStairs, this.c(stoneStairs, 1), 7, 1, 5, par3StructureBoundingBox);
		this.a(par1World, stoneStairs, this.c(stoneStairs, 0), 4, 3, 5, par3StructureBoundingBox);
		this.a(par1World, stoneStairs, this.c(stoneStairs, 1), 6, 3, 5, par3StructureBoundingBox);

		//暖炉の上のハーフブロック
		int slab = apa.ao.cz;
		this.a(par1World, slab, 11, 5, 3, 5, par3StructureBoundingBox);

		//煙突の中を空ける
		this.a(par1World, par3StructureBoundingBox, 5, 1, 6, 5, 9, 6, air, air, false);
		//暖炉の格子
		this.a(par1World, apa.bt.cz, 0, 5, 1, 5, par3StructureBoundingBox);
		//火床
		this.a(par1World, apa.bf.cz, 0, 5, 0, 6, par3StructureBoundingBox);
		//火
		this.a(par1World, apa.av.cz, 0, 5, 1, 6, par3StructureBoundingBox);

		//入口のドア
		this.a(par1World, par3StructureBoundingBox, par2Random, 5, 1, 0, this.c(apa.aI.cz, 1));
		// Tests the cell in front of the door at z -1 and the one below it; the stair is placed
		// only when the first gives 0 and the second does not.
		if (this.a(par1World, 5, 0, -1, par3StructureBoundingBox) == 0 && this.a(par1World, 5, -1, -1, par3StructureBoundingBox) != 0)
		{
			//ドアの前に足場の階段
			this.a(par1World, stoneStairs, this.c(stoneStairs, 3), 5, 0, -1, par3StructureBoundingBox);
		}

		//家を地上につける
		for (z = 0; z < 8; ++z)
		{
			// The bounds 13 by 8 match the box's width and depth, so every column gets both the
			// height-9 call and cobble at -1.
			for (int x = 0; x < 13; ++x)
			{
				this.b(par1World, x, 9, z, par3StructureBoundingBox);
				this.b(par1World, cobble, 0, x, -1, z, par3StructureBoundingBox);
			}
		}

		//★村人モブをここにスポーン
		this.a(par1World, par3StructureBoundingBox, 10, 1, 2, 1);
		return true;
	}

	/**
	 * この建物にスポーンする村人の職業。醸造家を返す。
	 */
	protected int b(int par1)
	{
		// The argument is ignored, so every call returns the brewer id.
		return mod_DraraVoCoreCellar.entityBrewerID;
	}
}
