// Stand-in for MFR's RedNet connection type: only what the mods use.
package powercrystals.minefactoryreloaded.api.rednet;

public enum RedNetConnectionType {
    None, CableSingle, PlateSingle
}
