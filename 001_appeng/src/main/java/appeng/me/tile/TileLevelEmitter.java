/*
 * Turns the item count of an ME network into a redstone signal, and draws the emitter as a cable
 * stub with a torch. When the network's items change, onNetworkInventoryChange counts the item
 * held in slot 0 of the one-slot inventory (or every item when that slot is empty) and compares
 * the total with configuredLimit to set currentState. The weak and strong power methods combine
 * currentState with rsMode to give 15 or 0. State is saved and loaded through the tag compound
 * methods, and is synced by configureTilePacket and handleTilePacket, which must write and read
 * the same fields in the same order. Rendering sets the block centre in renderTorchAtAngle before
 * any vertex goes through addVertexWithUV, which rotates each vertex to face the orientation.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IStorageAware;
import appeng.api.me.tiles.ITileIOCable;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.interfaces.IConfigEnum;
import appeng.me.basetiles.TileCableBase;
import appeng.util.Platform;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import powercrystals.minefactoryreloaded.api.rednet.RedNetConnectionType;

public class TileLevelEmitter extends TileCableBase implements ITileIOCable, IStorageAware, IConfigureableTile,
        IDirectionalMETile, IAppEngNetworkTile, IGridMachine, IColoredMETile
{

	/**
	 * Direction the torch points, which ends as NORTH after construction. Cable connections are
	 * refused on this side, and the redstone connection is accepted only on the opposite side.
	 */
	ForgeDirection orientation;
	/**
	 * A negative value means uncolored. It is saved and sent as a byte, so only values in byte
	 * range survive a round trip.
	 */
	int color; 
	int delay; 
	
	/**
	 * Threshold that the counted total must reach. Loading from a tag raises any value below 1 to
	 * 1.
	 */
	public int configuredLimit;
	/**
	 * Raw comparison result (total >= configuredLimit), before rsMode decides whether that means
	 * on or off.
	 */
	boolean currentState;
	
	
	/**
	 * Single-slot inventory. Slot 0 holds the item to count; if it is empty, every item in the
	 * network is summed.
	 */
	public AEAppEngInternalInventory   item;
	
	/**
	 * WhenOn emits 15 while currentState is true. WhenOff emits 15 while it is false. Packets send
	 * the ordinal and tags store the name, so reordering or renaming constants changes how saved
	 * or sent modes are read.
	 */
	enum RedstoneMode implements IConfigEnum
	{
		WhenOff, WhenOn;
		
		public IConfigEnum[] getValues()
		{
			return values();
		}
	}
	
	@Override
	public Version getVersion() {
		return Version.Basic;
	}
	
	@Override
	public AxisAlignedBB extendBusCollision( AxisAlignedBB b )
	{
		return IOBusCollision(0.4f, orientation, b);
	}
	
	public boolean isColored()
	{
		return color >= 0;
	}
	
	
	RedstoneMode rsMode = RedstoneMode.WhenOn;
	
	public TileLevelEmitter()
	{
		orientation = ForgeDirection.UP;
		color = -1;
		delay = 0;
		configuredLimit = 1;
		rsMode = RedstoneMode.WhenOn;
		item = new AEAppEngInternalInventory(this,1);
		orientation = ForgeDirection.NORTH;
	}

	/**
	 * Points the torch away from the clicked side, flipped when the player's func_70093_af check
	 * is true. It then takes the color of the tile one step back along that orientation, the block
	 * it is mounted on, if that tile is colored. Example: side 1 gives UP, so the tile one block
	 * below is checked.
	 */
	@Override
	public void setOrientationBySide(EntityPlayer player, int side,float hitX, float hitY, float hitZ)
	{
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);
		orientation = ForgeDirection.getOrientation(side);
		if ( player.func_70093_af() )
			orientation = orientation.getOpposite();

		WorldCoord pos = new WorldCoord( field_70329_l,field_70330_m,field_70327_n );
		pos.add( orientation, -1 );

		
		TileEntity te = field_70331_k.func_72796_p( pos.x, pos.y, pos.z );
		if ( (te instanceof IColoredMETile) && ((IColoredMETile) te).isColored() )
		{
			color = ((IColoredMETile) te).getColor();
		}
	
	}
	
	@Override
	public void setPowerStatus(boolean _hasPower)
	{
		super.setPowerStatus(_hasPower);
	}

	@Override
	public int getLightOpacity()
	{
		return 1;
	}
	
	/**
	 * Centre of the block being drawn. renderTorchAtAngle must set these before any vertex goes
	 * through addVertexWithUV.
	 */
	double cenx;
	double ceny;
	double cenz;
	
	/**
	 * Moves the vertex so the centre is the origin, swaps and negates axes to turn a vertex built
	 * for UP, then moves it back and emits it. Example for EAST: a point 0.4 above the centre, (0,
	 * 0.4, 0), becomes (0.4, 0, 0), pointing toward +X.
	 */
	public void addVertexWithUV(double x, double y, double z, double u, double v)
	{
		Tessellator tessellator = Tessellator.field_78398_a;
		x -= cenx;
		y -= ceny;
		z -= cenz;

		// rotate around the block centre so the torch points along the orientation
		
		if ( orientation == ForgeDirection.DOWN )
		{
			y = -y;
			z = -z;
		}
		
		if ( orientation == ForgeDirection.EAST )
		{
			double m = x;
			x = y;
			y = m;
			y = -y;
		}
		
		// For WEST, x' = -y and y' = x, so (0, 0.4, 0) maps to (-0.4, 0, 0). SOUTH and NORTH apply
		// the same swap on the Z axis, toward +Z and -Z.
		if ( orientation == ForgeDirection.WEST )
		{
			double m = x;
			x = -y;
			y = m;
		}
		
		if ( orientation == ForgeDirection.SOUTH )
		{
			double m = z;
			z = y;
			y = m;
			y = -y;
		}

		if ( orientation == ForgeDirection.NORTH )
		{
			double m = z;
			z = -y;
			y = m;
		}

		x += cenx;
		y += ceny;
		z += cenz;
			
		tessellator.func_78374_a(x, y, z, u, v);
		
		
	}
	
	/**
	 * Builds an upright torch in block space and routes every vertex through addVertexWithUV for
	 * rotation. The first group draws the head cap quad and the bottom quad. The second draws four
	 * full-height side quads on the planes at plus or minus halfWidth.
	 */
	public void renderTorchAtAngle(double posX, double posY, double posZ)
	{
		// Shows the lit texture when the comparison result and the mode agree; for example,
		// WhenOff with currentState false renders lit.
		boolean isOn = currentState ? (rsMode == RedstoneMode.WhenOn) : (rsMode == RedstoneMode.WhenOff);
		
		Icon icon = isOn ? AppEngTextureRegistry.Blocks.LevelEmitterTorchOn.get() : AppEngTextureRegistry.Blocks.LevelEmitterTorchOff.get();
		
		cenx = posX+0.5;
		ceny = posY+0.5;
		cenz = posZ+0.5;
		
		// Raises the whole torch by 0.4, so its base starts just below the block centre.
		posY += 0.4;
		
		double zOffset = 0;
		double extraOffset = 0;

		// Both tilt offsets are zero, so every xOffset and zOffset term adds nothing and the torch
		// stays straight before rotation.
		double xOffset = 0.0;		
		
		float minU = icon.func_94209_e();
	    float maxU = icon.func_94212_f();
	    float minV = icon.func_94206_g();
	    float maxV = icon.func_94210_h();

	    // Head texture coordinates are taken from pixels 7 to 9. When unlit, the cap's v range
	    // moves down one pixel to match the cap, which is lowered by unlitDrop.
	    double u1 = icon.func_94214_a(7D);
	    double v1 = icon.func_94207_b(6D + (isOn ? 0.0 : 1.0));
	    double u2 = icon.func_94214_a(9D);
	    double v2 = icon.func_94207_b(8D  + (isOn ? 0.0 : 1.0) );
	    double u3 = icon.func_94214_a(7D);
	    double v3 = icon.func_94207_b(13D);
	    double u4 = icon.func_94214_a(9D);
	    double v4 = icon.func_94207_b(15D);
		
		posX += 0.5;
		posZ += 0.5;
		double minX = posX - 0.5;
		double maxX = posX + 0.5;
		double minZ = posZ - 0.5;
		double maxZ = posZ + 0.5;
		// halfWidth is half the torch width (1/16), making the torch 2/16 wide. capHeight is the
		// height of the head cap.
		double halfWidth = 0.0625;
		double capHeight = 0.625;
		
	    double unlitDrop = 0.0;
	    
	    // An unlit torch has its cap lowered by one pixel (0.0625).
	    if ( !isOn )
	    	unlitDrop += 0.0625;
	    	
	    
		{
			this.addVertexWithUV(
					posX + xOffset * (1.0 - capHeight) - halfWidth, 
					posY + capHeight - unlitDrop, 
					posZ + zOffset * (1.0 - capHeight) - halfWidth, u1, v1);
			
			this.addVertexWithUV(
					posX + xOffset * (1.0 - capHeight) - halfWidth, 
					posY + capHeight - unlitDrop, 
					posZ + zOffset * (1.0 - capHeight) + halfWidth, u1, v2);
			
			this.addVertexWithUV(
					posX + xOffset * (1.0 - capHeight) + halfWidth, 
					posY + capHeight - unlitDrop, 
					posZ + zOffset * (1.0 - capHeight) + halfWidth, u2, v2);
			
			this.addVertexWithUV(
					posX + xOffset * (1.0 - capHeight) + halfWidth, 
					posY + capHeight - unlitDrop, 
					posZ + zOffset * (1.0 - capHeight) - halfWidth, u2, v1);
			
			this.addVertexWithUV(posX + halfWidth + xOffset, posY, posZ - halfWidth + zOffset, u4, v3);
			this.addVertexWithUV(posX + halfWidth + xOffset, posY, posZ + halfWidth + zOffset, u4, v4);
			this.addVertexWithUV(posX - halfWidth + xOffset, posY, posZ + halfWidth + zOffset, u3, v4);
			this.addVertexWithUV(posX - halfWidth + xOffset, posY, posZ - halfWidth + zOffset, u3, v3);
			
		}
		{
			this.addVertexWithUV(posX - halfWidth, posY + 1.0, minZ, minU, minV);
			this.addVertexWithUV(posX - halfWidth + xOffset, posY + 0.0, minZ + zOffset, minU, maxV);
			this.addVertexWithUV(posX - halfWidth + xOffset, posY + 0.0, maxZ + zOffset, maxU, maxV);
			this.addVertexWithUV(posX - halfWidth, posY + 1.0, maxZ, maxU, minV);
			
			this.addVertexWithUV(posX + halfWidth, posY + 1.0, maxZ, minU, minV);
			this.addVertexWithUV(posX + halfWidth + xOffset, posY + 0.0, maxZ + zOffset, minU, maxV);
			this.addVertexWithUV(posX + halfWidth + xOffset, posY + 0.0, minZ + zOffset, maxU, maxV);
			this.addVertexWithUV(posX + halfWidth, posY + 1.0, minZ, maxU, minV);
			
			this.addVertexWithUV(minX, posY + 1.0, posZ + halfWidth, minU, minV);
			this.addVertexWithUV(minX + xOffset, posY + 0.0, posZ + halfWidth + zOffset, minU, maxV);
			this.addVertexWithUV(maxX + xOffset, posY + 0.0, posZ + halfWidth + zOffset, maxU, maxV);
			this.addVertexWithUV(maxX, posY + 1.0, posZ + halfWidth, maxU, minV);
			
			this.addVertexWithUV(maxX, posY + 1.0, posZ - halfWidth, minU, minV);
			this.addVertexWithUV(maxX + xOffset, posY + 0.0, posZ - halfWidth + zOffset, minU, maxV);
			this.addVertexWithUV(minX + xOffset, posY + 0.0, posZ - halfWidth + zOffset, maxU, maxV);
			this.addVertexWithUV(minX, posY + 1.0, posZ - halfWidth, maxU, minV);
		}

	}
	
	
	/**
	 * Draws a colored cable core at 0.11, then a plain cable at 0.18 with a 0.06 extra, then a
	 * centre cube from 0.32 to 0.68 using the cable texture, and finally the torch.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
		
		renderer.field_78661_f = true;
		

		// Any color outside the color table, including the uncolored -1, falls back to the clear
		// cable texture.
		Icon cableColor = ( color < 0 || color >= AppEngTextureRegistry.Blocks.MECableColors.length ) ? AppEngTextureRegistry.Blocks.MECableClear.get() : AppEngTextureRegistry.Blocks.MECableColors[color].get();
		renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true,0);
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false,0.06);
		
		
		// The override is cleared right after this cube, so it does not remain in effect for later
		// drawing.
		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(block, AppEngTextureRegistry.Blocks.MECable.get());
		renderer.func_83020_a(0.32, 0.32, 0.32, 0.6799999999999999, 0.6799999999999999, 0.6799999999999999);
		renderer.func_78570_q(block, x, y, z);
		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(block, null);
		
		// Brightness and a white color are set first, because addVertexWithUV writes vertices
		// straight to this tessellator.
		Tessellator tess = Tessellator.field_78398_a;
		tess.func_78380_c( block.func_71874_e(world, x, y, z) );
		tess.func_78386_a(1.0F, 1.0F, 1.0F);

		renderTorchAtAngle(x,y,z);
		
		renderer.field_78661_f = false;
		
		super.renderWorldBlock(world,x,y,z,block,modelId,renderer);
		return true;
	}
	
	
	/**
	 * Reads back what the writer below stores. A limit below 1 is raised to 1.
	 */
	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a(tag);
		color = tag.func_74771_c("co");
		orientation = ForgeDirection.getOrientation(tag.func_74771_c("ori"));
		item.readFromNBT(tag.func_74775_l("it"));
		configuredLimit = tag.func_74762_e("configuredLimit");
		currentState = tag.func_74767_n("currentState");
		if ( configuredLimit < 1 )
			configuredLimit = 1;
		
		// A saved mode name that matches no constant falls back to WhenOn instead of failing the
		// load.
		try {
			rsMode = RedstoneMode.valueOf(tag.func_74779_i("rsMode"));
		} catch( java.lang.IllegalArgumentException err )
		{
			rsMode = RedstoneMode.WhenOn;
		}
		
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b(tag);
		// Color and orientation are stored as bytes; -1 is stored as the byte -1 and reads back as
		// -1.
		tag.func_74774_a("co", (byte)color);
		tag.func_74774_a("ori", (byte)orientation.ordinal());
		
		tag.func_74778_a("rsMode", rsMode.toString() );

		tag.func_74768_a("configuredLimit", configuredLimit);
		tag.func_74757_a("currentState", currentState);
		
		// The "it" entry is always written, even when the inventory is null, so the reader always
		// finds a compound.
		NBTTagCompound it = new NBTTagCompound();
		if ( item != null )
			item.writeToNBT(it);
		tag.func_74766_a("it", it);	
	}
	
	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	@Override
	public void setColor(int offset) {
		color = offset;
	}

	@Override
	public int getColor() {
		return color;
	}	
	
	/**
	 * Reads orientation, color, limit, state and mode ordinal, in the order configureTilePacket
	 * writes them. A mode ordinal out of range leaves the current mode unchanged. A read failure
	 * returns before the final markForUpdate.
	 */
	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try {
			ForgeDirection oldOrientation = this.orientation;
			int oldColor = this.color;
			boolean oldcurrentState = this.currentState;
			
			super.handleTilePacket( stream );
			this.orientation = ForgeDirection.getOrientation( stream.readByte() );
			this.color = stream.readByte();
			this.configuredLimit = stream.readInt();
			this.currentState = stream.readBoolean();
			
			int mode = stream.readInt();
			RedstoneMode[] modes = RedstoneMode.values();
			if ( mode >= 0 && mode < modes.length )
				this.rsMode = modes[mode];
			
			// Marks for update when a field that affects drawing changed.
			if ( oldcurrentState != this.currentState || oldColor != this.color || oldOrientation != this.orientation )
				this.markForUpdate();
			
		} catch (IOException e) {
			return;
		}
		
		this.markForUpdate();
	}
	
	/**
	 * Field order here must match handleTilePacket. An IOException stops writing without reporting
	 * it.
	 */
	@Override
	public void configureTilePacket(DataOutputStream data) {
		try {
			super.configureTilePacket(data);
			
			data.writeByte((byte)this.orientation.ordinal());
			data.writeByte((byte) this.color);
			data.writeInt(configuredLimit);
			data.writeBoolean(currentState);
			data.writeInt(rsMode.ordinal());
			
		} catch (IOException e) {
		}
	}


	/**
	 * Example: slot 0 holds an item that the network has 64 of, with limit 32, which gives true.
	 * With an empty slot and network stacks of 10 and 20, the total is 30, below 32, which gives
	 * false. Summing into a long keeps large totals from overflowing.
	 */
	@Override
	public void onNetworkInventoryChange(IItemList isList) {
		boolean oldState = currentState;

		IAEItemStack Target = item.getAEStackInSlot(0);

		currentState = false;

		long total = 0;
		
		if ( Target != null )
		{
			IAEItemStack out = isList.findItem(Target);
			if ( out != null )
			{
				total = out.getStackSize();
			}
		}else{
			for (IAEItemStack is : (Iterable<IAEItemStack>) isList) 
			{
				total += is.getStackSize();
			}
		}
		
		currentState = (total >= configuredLimit);

		// Clients and neighbors are updated only when the result flips, not on every inventory
		// change.
		if ( currentState != oldState )
		{
			markForUpdate();
			notifyNeightbors();
		}
	}

	/**
	 * Accepts redstone only on the side opposite the orientation, and never for UNKNOWN.
	 */
	@Override
	public boolean canConnectRedstone(int side)
	{
		if ( side == ForgeDirection.UNKNOWN.ordinal() )
			return false;
		return side == orientation.getOpposite().ordinal();
	}
	
	/**
	 * Gives strong power only when the block one step along the orientation passes func_72804_r or
	 * is solid on the face toward this tile. It then applies the same side rule as weak power.
	 */
	@Override
	public int isProvidingStrongPower(int s) {
		WorldCoord wc = getLocation();
		wc = wc.add(orientation, 1);
		
		ForgeDirection opposite = orientation.getOpposite();
		
		if ( field_70331_k.func_72804_r(wc.x, wc.y, wc.z) ||
			 field_70331_k.isBlockSolidOnSide(wc.x, wc.y, wc.z, opposite) 
			)
		{
			int on = (rsMode == RedstoneMode.WhenOn) ? 15 : 0;
			int off = (rsMode == RedstoneMode.WhenOff) ? 15 : 0;
			
			if ( opposite.ordinal() == s )
				return currentState ? on : off;
			if ( s == -1 )
				return currentState ? on : off;
		}
		
		return 0;
	}

	/**
	 * Returns the signal only for the side opposite the orientation, or for -1, which asks without
	 * naming a side. Example: WhenOff with currentState false returns 15.
	 */
	@Override
	public int isProvidingWeakPower(int s) {
		
		int on = (rsMode == RedstoneMode.WhenOn) ? 15 : 0;
		int off = (rsMode == RedstoneMode.WhenOff) ? 15 : 0;
		
		if ( orientation.getOpposite().ordinal() == s )
			return currentState ? on : off;
		
		if ( s == -1 )
			return currentState ? on : off;
		
		return 0;
	}

	// redstone.
	@Override
	public void notifyNeightbors()
	{
		field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		
		field_70331_k.func_72898_h(field_70329_l-1, field_70330_m, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		field_70331_k.func_72898_h(field_70329_l, field_70330_m-1, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n-1, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n+1, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		field_70331_k.func_72898_h(field_70329_l, field_70330_m+1, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		field_70331_k.func_72898_h(field_70329_l+1, field_70330_m, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
		
	}
	
	/**
	 * Steps through ordinals 0 to 5 and wraps 5 back to 0, so UNKNOWN (ordinal 6) is never chosen.
	 */
	public void cycleOrientation() {
		int o = 1+orientation.ordinal();
		if ( o >= 6 )
			o = 0;
		orientation = ForgeDirection.getOrientation(o);
	}
	
	@Override
	public float getPowerDrainPerTick() {
		return 1.0f;
	}
	
	@Override
	public boolean canConnect(ForgeDirection dir)
	{
		return dir.ordinal() != orientation.ordinal();
	}

	/**
	 * "RedstoneMode" is the only option. Each of the named configuration methods below throws
	 * IllegalArgumentException for any other name.
	 */
	@Override
	public List getConfigurations() {
		List l = new ArrayList();
		l.add("RedstoneMode");
		return l;
	}
	
	/**
	 * Steps the mode backward and, like nextConfiguration, marks for update and notifies
	 * neighbors, so both the texture and the redstone output change.
	 */
	@Override
	public String prevConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			rsMode = (RedstoneMode)Platform.prevEnum(rsMode);
			markForUpdate();
			notifyNeightbors();
			return rsMode.toString();
		}
		
		throw new IllegalArgumentException("Invalid Config name.");
	}
	
	@Override
	public String nextConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			rsMode = (RedstoneMode)Platform.nextEnum(rsMode);
			markForUpdate();
			notifyNeightbors();
			return rsMode.toString();
		}
		
		throw new IllegalArgumentException("Invalid Config name.");
	}
	
	/**
	 * Throws IllegalArgumentException if value names no mode. It returns the previous name, not
	 * the new one.
	 */
	@Override
	public String setConfiguration(String name, String value)
	{
		if ( name.equals("RedstoneMode") )
		{
			String old = rsMode.toString();
			rsMode = RedstoneMode.valueOf(value);
			notifyNeightbors();
			return old;
		}	
		
		throw new IllegalArgumentException("Invalid Config name.");
	}	
	
	@Override
	public String getConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			return rsMode.toString();
		}
		
		throw new IllegalArgumentException("Invalid Config name.");
	}
	
	/**
	 * Returns the names of all modes in declaration order.
	 */
	@Override
	public List getConfiguationOptions(String name)
	{
		Enum list[] = null;
		
		if ( name.equals("RedstoneMode") )
		{
			list = RedstoneMode.values();
		}
		
		if ( list != null )
		{
			List out = new ArrayList();
			for(Enum x :list)
				out.add(x.toString());
			return out;
		}
			
		throw new IllegalArgumentException("Invalid Config name.");
	}
	
	/**
	 * Exposes the one-slot inventory that picks which item is counted.
	 */
	@Override
	public IInventory getConfiguration() 
	{
		return item;
	}
	
	
	@Override
	public void actionHandler(EntityPlayerMP player, int action, DataInputStream stream) {

		// Any action other than ACTION_SET_LIMIT is ignored.
		try
		{
			// ACTION_SET_LIMIT carries a new limit. The state is re-evaluated at once when a grid is
			// present. A read failure leaves the limit unchanged.
			if ( action == ACTION_SET_LIMIT )
			{
				configuredLimit = stream.readInt();
				if ( getGrid() != null )
					onNetworkInventoryChange(getGrid().getCellArray().getAvailableItems());
				markForUpdate();
			}
		} catch (IOException e) {
		}
	
	}	
	
	

	@Override
	public String getName()
	{
		return "ME Level Emitter";
	}
	/**
	 * Offers a single RedNet cable connection only on the side equal to the orientation.
	 */
	@Override
	public RedNetConnectionType getConnectionType(World world, int x, int y, int z, ForgeDirection side)
	{
		if ( side == orientation )
			return RedNetConnectionType.CableSingle;
						
		return RedNetConnectionType.None;
	}	
}
