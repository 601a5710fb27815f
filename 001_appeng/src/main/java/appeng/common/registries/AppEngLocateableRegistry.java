package appeng.common.registries;

import java.util.HashMap;
import java.util.Map;

/** Objects found by their serial number. */
public class AppEngLocateableRegistry
{
	final Map<Long, Object> bySerial = new HashMap<Long, Object>();

	public Object findLocateableBySerial(Long serial)
	{
		return bySerial.get(serial);
	}

	/** The object now found by the serial; null forgets the serial. */
	public void updateLocateable(long serial, Object o)
	{
		// A null object removes the entry, so a later lookup gives null.
		if ( o == null )
			bySerial.remove(serial);
		else
			bySerial.put(serial, o);
	}
}
