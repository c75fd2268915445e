// Stand-in for Sable.
package dev.ryanhcode.sable.api.sublevel;

public interface KinematicContraption {}
