package org.tigris.frogs.commons.xslt;

/**
 * A parameter of a stylesheet run by {@link XSLTTransformManager}: its name and value, and
 * whether the value is an XML document (inline text or a file path) rather than a plain value.
 */
public class XSLTTransformManagerParam {

    private String paramName = null;
    private Object paramValue = null;
    private boolean isXml = false;

    /**
     * @param paramName the name of the stylesheet parameter
     * @param paramValue its value; a String when isXml is true
     * @param isXml true when the value is an XML document or the path of one
     */
    public XSLTTransformManagerParam(String paramName, Object paramValue, boolean isXml) {
        this.paramName = paramName;
        this.paramValue = paramValue;
        this.isXml = isXml;
    }

    /**
     * @return the name of the stylesheet parameter
     */
    public String getParamName() {
        return paramName;
    }

    /**
     * @return the value of the stylesheet parameter
     */
    public Object getParamValue() {
        return paramValue;
    }

    /**
     * @return true when the value is an XML document or the path of one
     */
    public boolean isXml() {
        return isXml;
    }
}
