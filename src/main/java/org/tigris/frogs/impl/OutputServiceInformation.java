/*
 * Keeps what was read from one request: the service, operation name, update sequence, the accepted
 * versions, sections and formats, a URL pattern, and four independent flags. Each value is set and
 * read on its own through a plain getter and setter pair, with no checks or derived values, so
 * callers may fill the fields in any order.
 */
package org.tigris.frogs.impl;

import org.tigris.frogs.OutputServiceInformationType;

/**
 * Plain holder of the information read from one request. Strings and arrays start null and the
 * four flags start false, so a fresh instance is "not a request".
 */
public class OutputServiceInformation implements OutputServiceInformationType {

    /**
     * Null here means the request gave no value; setters also accept null, so a value can be
     * cleared again.
     */
    private String service = null;
    private String request = null;
    private String updateSequence = null;
    /**
     * The three arrays are stored and returned as the same reference, so changing an array's
     * elements after a set or get also changes what this holder reports.
     */
    private String[] versions = null;
    private String[] sections = null;
    private String[] formats = null;
    private String urlPattern = null;
    /**
     * The flags do not depend on each other; nothing here stops two of them, such as isRequest and
     * isResponse, from both being true.
     */
    private boolean isRequest = false;
    private boolean isResponse = false;
    private boolean isExceptionReport = false;
    private boolean isServiceValidatorOnly = false;

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getUpdateSequence() {
        return updateSequence;
    }

    public void setUpdateSequence(String updateSequence) {
        this.updateSequence = updateSequence;
    }

    public String[] getVersions() {
        return versions;
    }

    /**
     * Keeps the caller's array itself.
     */
    public void setVersions(String[] versions) {
        this.versions = versions;
    }

    public String[] getSections() {
        return sections;
    }

    public void setSections(String[] sections) {
        this.sections = sections;
    }

    public String[] getFormats() {
        return formats;
    }

    public void setFormats(String[] formats) {
        this.formats = formats;
    }

    public String getUrlPattern() {
        return urlPattern;
    }

    public void setUrlPattern(String urlPattern) {
        this.urlPattern = urlPattern;
    }

    public boolean getIsRequest() {
        return isRequest;
    }

    public void setIsRequest(boolean isRequest) {
        this.isRequest = isRequest;
    }

    public boolean getIsResponse() {
        return isResponse;
    }

    public void setIsResponse(boolean isResponse) {
        this.isResponse = isResponse;
    }

    public boolean getIsExceptionReport() {
        return isExceptionReport;
    }

    public void setIsExceptionReport(boolean isExceptionReport) {
        this.isExceptionReport = isExceptionReport;
    }

    public boolean getIsServiceValidatorOnly() {
        return isServiceValidatorOnly;
    }

    public void setIsServiceValidatorOnly(boolean isServiceValidatorOnly) {
        this.isServiceValidatorOnly = isServiceValidatorOnly;
    }

}
