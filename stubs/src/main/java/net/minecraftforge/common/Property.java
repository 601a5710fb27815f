// Stand-in for Forge's Property: one named config value, kept as text.
package net.minecraftforge.common;

public class Property {
    private final String name;
    private String value;
    final char type;
    public String comment;

    public Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getString() {
        return value;
    }

    public int getInt() {
        return getInt(-1);
    }

    public int getInt(int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public boolean getBoolean(boolean fallback) {
        String v = value.trim();
        return v.equalsIgnoreCase("true") ? true : v.equalsIgnoreCase("false") ? false : fallback;
    }

    public double getDouble(double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void set(String value) {
        this.value = value;
    }

    boolean read;

    /** whether the value came from the file */
    public boolean wasRead() {
        return read;
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }

    public String[] getStringList() {
        // Splits the one stored string at commas, since this stub has no real list values as Forge
        // does; an empty string gives no entries.
        return value.isEmpty() ? new String[0] : value.split(",");
    }
}
