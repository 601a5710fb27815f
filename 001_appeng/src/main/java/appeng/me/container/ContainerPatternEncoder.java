package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TilePatternEncoder;
import appeng.slot.SlotFake;
import appeng.slot.SlotInaccessable;
import appeng.slot.SlotRestrictedInput;

import net.minecraft.entity.player.InventoryPlayer;

/**
 * The pattern encoder: the 3x3 recipe (filter slots; the tile works out the result shown beside
 * it), the blank patterns and the encoded pattern (one put there is loaded into the recipe), the player's inventory.
 */
public class ContainerPatternEncoder extends AppEngContainer
{
	public ContainerPatternEncoder(InventoryPlayer ip, TilePatternEncoder te) {
		super( ip.field_70458_d, te );
		// Container slots 0 to 8 are the recipe grid, 9 the result, 10 the blank patterns and 11
		// the encoded pattern; the player's slots follow.
		for (int i = 0; i < 9; i++)
			func_75146_a( new SlotFake( te.recipe, i, 26 + i % 3 * 18, 17 + i / 3 * 18 ) );
		func_75146_a( new SlotInaccessable( te.recipe, 9, 98, 35 ) );
		func_75146_a( new SlotRestrictedInput( SlotRestrictedInput.PlaceableItemType.BLANK_PATTERN, te.storage, 0, 147, 17 ) );
		func_75146_a( new SlotRestrictedInput( SlotRestrictedInput.PlaceableItemType.ENCODED_PATTERN, te.storage, 1, 147, 53 ) );
		bindPlayerInventory( ip, 84 );
	}

	@Override
	public TilePatternEncoder getTile()
	{
		// The constructor only accepts a TilePatternEncoder, so the cast holds.
		return (TilePatternEncoder) super.getTile();
	}
}
