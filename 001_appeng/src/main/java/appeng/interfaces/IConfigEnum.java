/*
 * A setting type whose getValues returns an array of IConfigEnum values.
 */
package appeng.interfaces;

public interface IConfigEnum
{
	IConfigEnum[] getValues();
}
