/*
 * Throttles periodic work with a backoff: each idle firing lengthens the wait by one call, up to
 * maxRate minus minRate. hasAccomplishedWork resets the backoff, and wakeUp forces an early
 * firing.
 */
package appeng.me;

public class METhrottle
{
	int offset = 0;
	int minRate;
	int maxRate;
	int currentAdjustment = 1;
	int stdTickRate;
	int maxAdjustmentRate;
	float multiplier;

	public METhrottle(int standardTickRate, int _minRate, int maxRate)
	{
		stdTickRate = standardTickRate;
		minRate = _minRate;
		if ( minRate < stdTickRate )
			minRate = stdTickRate;
		maxAdjustmentRate = maxRate - minRate;
	}

	public void hasAccomplishedWork()
	{
		currentAdjustment = 1;
	}

	public float getMultipler()
	{
		return multiplier;
	}

	public boolean process()
	{
		int off = offset++;
		if ( off > minRate )
		{
			if ( off - minRate >= currentAdjustment )
			{
				// Example: stdTickRate 5, minRate 5, adjustment 1 fires at off 6, giving a
				// multiplier of 1.2, capped at 3.
				multiplier = off / (float) stdTickRate;
				
				if ( multiplier > 3.0 )
					multiplier = 3.0f;
				
				offset = 0;
				currentAdjustment++;
				if ( currentAdjustment > maxAdjustmentRate )
					currentAdjustment = maxAdjustmentRate;

				return true;
			}
		}
		return false;
	}

	public void wakeUp()
	{
		// Fires on the next process call whenever minRate is at most 10.
		offset = currentAdjustment + 10;
	}

}
