// Sable stand-in.
package dev.ryanhcode.sable.api.sublevel;

public interface KinematicContraption {}
