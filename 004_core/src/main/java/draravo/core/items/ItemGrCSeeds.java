package draravo.core.items;

import draravo.core.CreativeTabGrCCore;

import unnamed.aab;
import unnamed.apa;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

public class ItemGrCSeeds extends wk {
	   private int blockCropID;
	   private int blockRequireID;
	   private int blockSoilID;
	   private boolean requiresMetadata;
	   private int blockMetadata;
	   private int blockDirection;
	   
	    // Bottom = Direction = 0
	    // Top = Direction = 1
	    // Side = Direction = 2
	   
	   public ItemGrCSeeds(int id, int crop, int soil, int require, int direction){
	      super(id);

			blockCropID = crop;
			blockSoilID = soil;
			blockRequireID = require;
			blockDirection = direction;
			requiresMetadata = false;
			
			this.a(CreativeTabGrCCore.tabGrCSeeds);
	   }
	   /**
	    * Use this form when the soil must also carry one exact metadata value; the other
	    * constructor accepts any metadata.
	    */
	   public ItemGrCSeeds(int id, int crop, int soil, int require, int direction, int metadata){
			this(id, crop, soil, require, direction);
			requiresMetadata = true;
			blockMetadata = metadata;
	   }
	   
	   
	   
	   
	   /**
	    * Callback for item usage. If the item does something special on right clicking, he will have one of those. Return True if something happen and false if it don't. This is for ITEMS, not BLOCKS
	    * @param itemstack The used item stack
	    * @param player The player using the item
	    * @param world The world
	    * @param x X Position
	    * @param y Y Position
	    * @param z Z Position
	    * @param side Side the player clicked on
	    * @param hitX The X coordinate of the hit location
	    * @param hitY The Y coordinate of the hit location
	    * @param hitZ the Z coordinate of the hit location
	    */
	   public boolean a(wm itemstack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
	            // Offset for the second permission check: direction 0 checks one block below, 1
	            // one above, 2 the same block.
	            int checkOffsetY = 0;
	            // A direction other than 0, 1 or 2 shifts nothing, so the required-block test
	            // later runs on the clicked soil block itself.
	            switch(blockDirection){
				case 0: checkOffsetY = -1;
						break;
				case 1: checkOffsetY = 1;
						break;
				case 2: checkOffsetY = 0;
						break;
	            }
	            
	            //Check if the player can place the block on that surface side.
				if(!player.a(x, y, z, side, itemstack) && !player.a(x, y+checkOffsetY, z, side, itemstack)) {
	                       return false;
				} else {
					//Get the block ID and meta data.
					int blockId = world.a(x, y, z);
					int metadata = world.h(x, y, z);
					
					boolean metadataMatches;
					if(requiresMetadata)metadataMatches = (metadata == blockMetadata);
					else metadataMatches = true;
					
					//Only continue on the soil block, with the required meta data if one is set
					if(blockId == blockSoilID && metadataMatches) {
						//Move the position next to the soil block
						
						//Bottom Block
						if(blockDirection == 0){
							if (side != 0) return false;
							else y -= 1;
						}
						//Top Block
						else if(blockDirection == 1){
							if (side != 1) return false;
							else y += 1;
						}
						//Side Block
						else if(blockDirection == 2){
							// Side placement ignores clicks on the bottom or top; for example,
							// side 4 on soil at x=10 targets x=9.
							if (side == 0) return false;
							if (side == 1) return false;
							if (side == 2) z -= 1;
							if (side == 3) z += 1;
							if (side == 4) x -= 1;
							if (side == 5) x += 1;
						}
						
						//Place the crop only where the required block is.
						if(world.a(x, y, z)==this.blockRequireID){
							
							//Let the crop block choose its placement meta data
							int meta = apa.r[this.blockCropID].a(world, x, y, z, side, hitX, hitY, hitZ, 0);
							
							
							world.f(x, y, z, this.blockCropID, meta, 2);
							
	                        //deduct one stack size after they place it if they AREN'T in creative mode.
	                        if(!player.ce.d) itemstack.a--;
						}
						// This is true even when the required block is missing and nothing is
						// placed, so the click still counts as handled on soil.
						return true;
					}else {
		                       return false;
					}
					
				}
	            
	    }
	   
	   
}
