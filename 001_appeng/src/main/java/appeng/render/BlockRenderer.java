/*
 * Draws a rotated box as six textured quads through the shared Tessellator. begin stores the world
 * and block coordinates, and renderBlockAt reads them, so begin must come first. begin and end
 * must alternate: a second begin without an end, or an end without a begin, throws. renderBlockAt
 * averages the neighbours' light and sets the box origin. For each face it picks that face's icon
 * from the tile and calls renderSide, which rotates the face vectors with the quaternion through
 * transformPoint and emits four vertices.
 */
package appeng.render;

import appeng.api.exceptions.AppEngException;
import appeng.common.AppEng;
import appeng.common.base.AppEngTile;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeDirection;

import org.lwjgl.util.vector.Quaternion;
import org.lwjgl.util.vector.Vector3f;

public class BlockRenderer
{

	/**
	 * Guards the begin/end pairing only; renderBlockAt does not check it.
	 */
	private boolean active = false;

	public void begin(IBlockAccess w, int x, int y, int z) throws AppEngException
	{
		if ( active )
			throw new AppEngException( "RENEDER WAS NOT CLOSED PROPERLY!" );

		tess = Tessellator.field_78398_a;
		world = w;
		xCoord = x;
		yCoord = y;
		zCoord = z;
		row = 0;
		col = 0;

		active = true;
	}

	public void end() throws AppEngException
	{
		if ( active == false )
			throw new AppEngException( "RENEDER WAS NOT STARTED PROPERLY!" );

		active = false;
	}

	private IBlockAccess world;
	private int xCoord;
	private int yCoord;
	private int zCoord;
	private Tessellator tess;
	private int col;
	private int row;
	private float ox;
	private float oy;
	private float oz;
	private Icon myIco;

	// emulate quaternion's
	void transformPoint(Quaternion Q, Vector3f Normal, Vector3f Result)
	{
		// Rotates the vector by Q as Q·(v,0)·Q⁻¹: mulInverse gives q·Q⁻¹, and mul puts Q on the
		// left. The vector is normalised first and its length is reapplied afterwards. This
		// normalises the caller's vector in place. Vectors shorter than 0.001 leave Result
		// untouched, which stays zero when it is freshly allocated.
		float len = Normal.length();
		if ( len > 0.001 )
		{
			Normal.normalise();
			Quaternion q = new Quaternion();
			Quaternion qPE = new Quaternion();
			q.x = Normal.x;
			q.y = Normal.y;
			q.z = Normal.z;
			q.w = 0;

			Quaternion.mulInverse( q, Q, qPE );
			Quaternion.mul( Q, qPE, q );

			Result.x = len * q.x;
			Result.y = len * q.y;
			Result.z = len * q.z;
		}
	}

	/**
	 * Converts an axis and an angle in radians to a quaternion, using the half angle. For a unit
	 * axis the result has unit length. Example: axis (0,1,0) and a = π give sin(π/2)=1 and
	 * cos(π/2)=0, so the result is (0,1,0,0).
	 */
	public Quaternion FromAxis(float x, float y, float z, float a)
	{
		Quaternion q = new Quaternion();
		a = a * 0.5f;
		float sinter = (float) Math.sin( a );
		q.x = x * sinter;
		q.y = y * sinter;
		q.z = z * sinter;
		q.w = (float) Math.cos( a );
		return q;
	}

	/**
	 * Emits the four corners Center−Left−Up, +Left−Up, +Left+Up and −Left+Up in order around the
	 * quad, after rotation and after adding ox/oy/oz. The UVs span pixels 0 to 15 of myIco, so
	 * setTextureBox must run before this. multiplier is cast to int for every vertex, so its
	 * fraction is dropped.
	 */
	void renderSide(Vector3f Center, Vector3f Left, Vector3f Up, float multiplier, Quaternion Q)
	{
		Vector3f CenterR = new Vector3f();
		Vector3f LeftR = new Vector3f();
		Vector3f UpR = new Vector3f();

		float uvyA = myIco.func_94207_b( 0 );
		float uvyB = myIco.func_94207_b( 15 );
		float uvxA = myIco.func_94214_a( 0 );
		float uvxB = myIco.func_94214_a( 15 );

		transformPoint( Q, Center, CenterR );
		transformPoint( Q, Left, LeftR );
		transformPoint( Q, Up, UpR );

		CenterR.x += ox;
		CenterR.y += oy;
		CenterR.z += oz;

		tess.func_78380_c( (int) multiplier );
		tess.func_78386_a( 1.0f, 1.0f, 1.0f );
		tess.func_78374_a( CenterR.x - LeftR.x - UpR.x, CenterR.y - LeftR.y - UpR.y, CenterR.z - LeftR.z - UpR.z, uvxA, uvyA );

		tess.func_78380_c( (int) multiplier );
		tess.func_78386_a( 1.0f, 1.0f, 1.0f );
		tess.func_78374_a( CenterR.x + LeftR.x - UpR.x, CenterR.y + LeftR.y - UpR.y, CenterR.z + LeftR.z - UpR.z, uvxB, uvyA );

		tess.func_78380_c( (int) multiplier );
		tess.func_78386_a( 1.0f, 1.0f, 1.0f );
		tess.func_78374_a( CenterR.x + LeftR.x + UpR.x, CenterR.y + LeftR.y + UpR.y, CenterR.z + LeftR.z + UpR.z, uvxB, uvyB );

		tess.func_78380_c( (int) multiplier );
		tess.func_78386_a( 1.0f, 1.0f, 1.0f );
		tess.func_78374_a( CenterR.x - LeftR.x + UpR.x, CenterR.y - LeftR.y + UpR.y, CenterR.z - LeftR.z + UpR.z, uvxA, uvyB );
	}

	public void renderBlockAt(float xOrigin, float yOrigin, float zOrigin, float x, float y, float z, float sx, float sy, float sz, Quaternion Q, AppEngTile tile)
	{
		AppEng m = AppEng.getInstance();

		float brightness = m.blockWorld.func_71874_e( world, xCoord, yCoord + 1, zCoord ); //Y
		brightness += m.blockWorld.func_71874_e( world, xCoord, yCoord - 1, zCoord ); // Y
		brightness += m.blockWorld.func_71874_e( world, xCoord, yCoord, zCoord + 1 ); //Z
		brightness += m.blockWorld.func_71874_e( world, xCoord, yCoord, zCoord - 1 ); // Z
		brightness += m.blockWorld.func_71874_e( world, xCoord - 1, yCoord, zCoord ); // X
		brightness += m.blockWorld.func_71874_e( world, xCoord + 1, yCoord, zCoord ); // X
		// The average of the six neighbours' values. The multipliers below scale it per face: top
		// 1.0, bottom 0.5, east and north 0.8, west and south 0.6.
		brightness /= 6.0f;

		float top_mul = 1.0f;
		float bottom_mul = 0.5f;
		float side_mul = 0.8f;
		float side_mulB = 0.6f;

		// The sizes arrive as full box sizes and become half-extents. Example: sx = 1 puts the
		// east face centre at x + 0.5.
		sx /= 2.0f;
		sy /= 2.0f;
		sz /= 2.0f;

		// Face centres are rotated about the local origin, not about (x,y,z). This block position
		// plus origin is added afterwards without rotation.
		ox = xCoord + xOrigin;
		oy = yCoord + yOrigin;
		oz = zCoord + zOrigin;

		// UP
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.UP.ordinal() ) );
		renderSide( new Vector3f( x, y + sy, z ), new Vector3f( -sx, 0.0f, 0.0f ), new Vector3f( 0.0f, 0.0f, sz ), brightness * top_mul, Q );

		// DOWN
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.DOWN.ordinal() ) );
		renderSide( new Vector3f( x, y - sy, z ), new Vector3f( sx, 0.0f, 0.0f ), new Vector3f( 0.0f, 0.0f, sz ), brightness * bottom_mul, Q );

		// EAST
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.EAST.ordinal() ) );
		renderSide( new Vector3f( x + sx, y, z ), new Vector3f( 0.0f, sy, 0.0f ), new Vector3f( 0.0f, 0.0f, sz ), brightness * side_mul, Q );

		// WEST
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.WEST.ordinal() ) );
		renderSide( new Vector3f( x - sx, y, z ), new Vector3f( 0.0f, sy, 0.0f ), new Vector3f( 0.0f, 0.0f, -sz ), brightness * side_mulB, Q );

		// SOUTH
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.SOUTH.ordinal() ) );
		renderSide( new Vector3f( x, y, z + sz ), new Vector3f( 0.0f, sy, 0.0f ), new Vector3f( -sx, 0.0f, 0.0f ), brightness * side_mulB, Q );

		// NORTH
		setTextureBox( tile.getBlockTextureFromSide( ForgeDirection.NORTH.ordinal() ) );
		renderSide( new Vector3f( x, y, z - sz ), new Vector3f( 0.0f, sy, 0.0f ), new Vector3f( sx, 0.0f, 0.0f ), brightness * side_mul, Q );
	}

	private void setTextureBox(Icon blockTextureFromSide)
	{
		myIco = blockTextureFromSide;
	}

}
