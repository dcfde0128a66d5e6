package org.tigris.frogs.xmlschema;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the org.tigris.frogs.xmlschema package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.tigris.frogs.xmlschema
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link FrogsPlugInOperationProfile }
     * 
     */
    public FrogsPlugInOperationProfile createFrogsPlugInOperationProfile() {
        // Annotated as the registry, so a JAXB context created from this package name can discover
        // its classes through these methods. Each method returns a new empty instance whose lists
        // start null and are created by their getters.
        return new FrogsPlugInOperationProfile();
    }

    /**
     * Create an instance of {@link SpringOperationType }
     * 
     */
    public SpringOperationType createSpringOperationType() {
        return new SpringOperationType();
    }

    /**
     * Create an instance of {@link PlugInType }
     * 
     */
    public PlugInType createPlugInType() {
        return new PlugInType();
    }

    /**
     * Create an instance of {@link Frogs }
     * 
     */
    public Frogs createFrogs() {
        // Frogs is the root element of the plugIn declaration file and adds nothing to WebAppType.
        return new Frogs();
    }

    /**
     * Create an instance of {@link FrogsPlugInOperation }
     * 
     */
    public FrogsPlugInOperation createFrogsPlugInOperation() {
        return new FrogsPlugInOperation();
    }

    /**
     * Create an instance of {@link OperationType }
     * 
     */
    public OperationType createOperationType() {
        // OperationType is concrete, so plain operations can be created as well as its subclasses.
        return new OperationType();
    }

    /**
     * Create an instance of {@link FrogsPlugInOperationRequest }
     * 
     */
    public FrogsPlugInOperationRequest createFrogsPlugInOperationRequest() {
        return new FrogsPlugInOperationRequest();
    }

    /**
     * Create an instance of {@link SpringFramework }
     * 
     */
    public SpringFramework createSpringFramework() {
        return new SpringFramework();
    }

    /**
     * Create an instance of {@link FrogsPlugInProfile }
     * 
     */
    public FrogsPlugInProfile createFrogsPlugInProfile() {
        return new FrogsPlugInProfile();
    }

    /**
     * Create an instance of {@link FrogsPlugIn }
     * 
     */
    public FrogsPlugIn createFrogsPlugIn() {
        // FrogsPlugIn has no root element annotation, so it cannot be unmarshalled as a document
        // root by element name alone.
        return new FrogsPlugIn();
    }

    /**
     * Create an instance of {@link ResourceType }
     * 
     */
    public ResourceType createResourceType() {
        return new ResourceType();
    }

    /**
     * Create an instance of {@link SpringRequestType }
     * 
     */
    public SpringRequestType createSpringRequestType() {
        return new SpringRequestType();
    }

    /**
     * Create an instance of {@link RequestType }
     * 
     */
    public RequestType createRequestType() {
        return new RequestType();
    }

    /**
     * Create an instance of {@link SpringPlugInType }
     * 
     */
    public SpringPlugInType createSpringPlugInType() {
        return new SpringPlugInType();
    }

    /**
     * Create an instance of {@link ParamType }
     * 
     */
    public ParamType createParamType() {
        return new ParamType();
    }

    /**
     * Create an instance of {@link WebAppType }
     * 
     */
    public WebAppType createWebAppType() {
        return new WebAppType();
    }

    /**
     * Create an instance of {@link SpringPlugInOperation }
     * 
     */
    public SpringPlugInOperation createSpringPlugInOperation() {
        return new SpringPlugInOperation();
    }

}
