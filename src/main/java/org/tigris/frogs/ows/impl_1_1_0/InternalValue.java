package org.tigris.frogs.ows.impl_1_1_0;

import org.tigris.frogs.ows.InternalValueType;
import org.tigris.frogs.ows.TypedLiteralType;

/**
 * Each field is set on its own and no setter looks at another field, so keeping min, max, res and
 * closure consistent is the caller's job.
 */
public class InternalValue implements InternalValueType {

    private String type = null;
    private String semantic = null;
    private String closure = null;
    /**
     * Primitive, so it starts as false and cannot mean "unset" the way the null object fields can.
     */
    private boolean atomic = false;
    /**
     * The literals are stored by reference, not copied, so later changes to a passed literal show
     * through getMin, getMax and getRes.
     */
    private TypedLiteralType min = null;
    private TypedLiteralType max = null;
    private TypedLiteralType res = null;

    /**
     * Gets the value of the atomic property.
     *
     * @return the atomic flag
     */
    public boolean getAtomicAttribute() {
        return atomic;
    }

    /**
     * Gets the value of the closure property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getClosureAttribute() {
        return closure;
    }

    /**
     * Gets the value of the max property.
     *
     * @return possible object is
     * {@link TypedLiteralType }
     */
    public TypedLiteralType getMax() {
        return max;
    }

    /**
     * Gets the value of the min property.
     *
     * @return possible object is
     * {@link TypedLiteralType }
     */
    public TypedLiteralType getMin() {
        return min;
    }

    /**
     * Gets the value of the res property.
     *
     * @return possible object is
     * {@link TypedLiteralType }
     */
    public TypedLiteralType getRes() {
        return res;
    }

    /**
     * Gets the value of the semantic property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSemanticAttribute() {
        return semantic;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTypeAttribute() {
        return type;
    }

    /**
     * Sets the value of the atomic property.
     *
     * @param value the atomic flag
     */
    public void setAtomicAttribute(boolean value) {
        atomic = value;
    }

    /**
     * Sets the value of the closure property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setClosureAttribute(String value) {
        closure = value;
    }

    /**
     * Sets the value of the max property.
     *
     * @param value allowed object is
     *              {@link TypedLiteralType }
     */
    public void setMax(TypedLiteralType value) {
        max = value;
    }

    /**
     * Sets the value of the min property.
     *
     * @param value allowed object is
     *              {@link TypedLiteralType }
     */
    public void setMin(TypedLiteralType value) {
        min = value;
    }

    /**
     * Sets the value of the res property.
     *
     * @param value allowed object is
     *              {@link TypedLiteralType }
     */
    public void setRes(TypedLiteralType value) {
        res = value;
    }

    /**
     * Sets the value of the semantic property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSemanticAttribute(String value) {
        semantic = value;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTypeAttribute(String value) {
        type = value;
    }

}
