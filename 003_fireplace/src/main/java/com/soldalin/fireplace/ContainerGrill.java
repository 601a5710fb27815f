package com.soldalin.fireplace;

import unnamed.tj;

public class ContainerGrill extends tj
{
	public ContainerGrill(TileEntityGrill grill)
	{
		a(new SlotGrill(grill, 0, 80, 53, true)); //fuel
		a(new SlotGrill(grill, 1, 80, 17, false)); //food
	}
}
