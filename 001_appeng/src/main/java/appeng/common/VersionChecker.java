package appeng.common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads the newest version's name from the address in the config (by default this machine) and
 * publishes it through AppEng.setCurrentVersion when it differs from this one.
 */
public class VersionChecker implements Runnable
{
	final long lastLoaded;

	public VersionChecker(long lastLoaded) {
		this.lastLoaded = lastLoaded;
	}

	@Override
	public void run()
	{
		try
		{
			URLConnection c = new URL( AppEngConfiguration.versionCheckerAddress ).openConnection();
			// Each timeout bounds a slow host to five seconds, so the check cannot hang on connect
			// or read.
			c.setConnectTimeout( 5000 );
			c.setReadTimeout( 5000 );
			BufferedReader in = new BufferedReader( new InputStreamReader( c.getInputStream() ) );
			// Only the first line is read.
			String v = in.readLine();
			in.close();
			// Ignores blank lines, the running version and the configured version to ignore.
			if ( v != null && (v = v.trim()).length() > 0 && !v.equals( AppEngConfiguration.VERSION ) && !v.equals( AppEngConfiguration.IGNORE_VERSION ) )
				AppEng.getInstance().setCurrentVersion( v );
		}
		catch (Exception e)
		{
			// Any failure, from the network or otherwise, is logged and dropped, leaving the
			// current version unset.
			AppEng.log( "Version check failed: " + e );
		}
	}
}
