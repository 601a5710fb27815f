/*
 * Checked exception that carries only a message.
 */
package appeng.api.exceptions;

public class AppEngException extends Exception
{
	public AppEngException(String msg) {
		super(msg);
	}
}
