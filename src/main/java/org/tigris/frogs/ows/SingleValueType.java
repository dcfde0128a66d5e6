/*
 * Names a single typed literal; it adds no members to TypedLiteralType's type and value accessors.
 */
package org.tigris.frogs.ows;

public interface SingleValueType extends TypedLiteralType {
}
