/*
 * Singleton table of per-type brew data: addBrew stores four values in one map, keyed by the type
 * name plus " booze", " bucket", " color" or " time", and each getter rebuilds the matching key.
 * Adding a type again replaces its values.
 */
package draravo.core.cellar;

import java.util.HashMap;
import java.util.Map;

import unnamed.wk;
import unnamed.wm;

public class GrCCellarManager
{
	public static final GrCCellarManager instance = new GrCCellarManager();
	
	public static final GrCCellarManager brewing()
    {
        return instance;
    }
	
	private Map brewList = new HashMap();
	
	private GrCCellarManager() {}
	
	public void addBrew(String boozeType, wk booze, wk bucket, int color, int brewTime)
	{
		brewList.put(boozeType + " booze", booze);
        brewList.put(boozeType + " bucket", bucket);
        brewList.put(boozeType + " color", color);
        brewList.put(boozeType + " time", brewTime);
	}
	
	public wk getBooze(String type)
	{
		return (wk)brewList.get(type + " booze");		
	}
	
	/**
	 * Builds a fresh stack from the stored bucket with 1 and the given modifier.
	 */
	public wm getBucket(String type, int modifier)	
	{
		wk bucket = (wk)brewList.get(type + " bucket");	
		return new wm(bucket, 1, modifier);
	}
	
	public int getColor(String type)	
	{
		return (Integer)brewList.get(type + " color");	
	}
	
	public int getBrewTime(String type)	
	{
		return (Integer)brewList.get(type + " time");	
	}
}
