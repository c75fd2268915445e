/*
 * Declares a record with no components and no members of its own.
 */
package dev.peldafen.northstar_aeronautics_compat.warping;

@SuppressWarnings("unused")
public record SublevelContraptionRecord() {
}
