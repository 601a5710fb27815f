// Stand-in for NEI's NEIClientUtils: only what the mods use.
package codechicken.nei;

public class NEIClientUtils extends NEIServerUtils {
}
