// Stand-in for Sable's KinematicContraption.
package dev.ryanhcode.sable.api.sublevel;

public interface KinematicContraption {}
