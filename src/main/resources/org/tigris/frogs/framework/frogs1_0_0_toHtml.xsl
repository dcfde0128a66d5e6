<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a serialized "frogs" configuration (Services.generateDocument) as an HTML page:
     the plug-ins, their operations and the requests of each operation. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:f="frogs.tigris.org/XMLSchema" exclude-result-prefixes="f">

    <xsl:output method="html" encoding="UTF-8" indent="yes"/>

    <xsl:template match="/f:frogs">
        <html>
            <head>
                <title><xsl:value-of select="f:display-name"/></title>
            </head>
            <body>
                <h1><xsl:value-of select="f:display-name"/></h1>
                <p><xsl:value-of select="f:description"/></p>
                <xsl:apply-templates select="f:plugIn"/>
            </body>
        </html>
    </xsl:template>

    <xsl:template match="f:plugIn">
        <h2><xsl:value-of select="f:plugIn-name"/><xsl:text> </xsl:text><xsl:value-of select="f:plugIn-version"/>
            <xsl:if test="f:is-plugIn-disabled = 'true'"> (disabled)</xsl:if></h2>
        <p><xsl:value-of select="f:plugIn-display-name"/>: <xsl:value-of select="f:plugIn-description"/></p>
        <xsl:apply-templates select="f:operation"/>
    </xsl:template>

    <xsl:template match="f:operation">
        <h3><xsl:value-of select="f:operation-name"/> (<xsl:value-of select="f:url-pattern"/>)</h3>
        <p><xsl:value-of select="f:operation-description"/></p>
        <table border="1">
            <tr><th>Request</th><th>Description</th><th>Class</th><th>Counter</th></tr>
            <xsl:for-each select="f:request">
                <tr>
                    <td><xsl:value-of select="f:request-name"/></td>
                    <td><xsl:value-of select="f:request-description"/></td>
                    <td><xsl:value-of select="f:request-class-name"/></td>
                    <td><xsl:value-of select="f:counter"/></td>
                </tr>
            </xsl:for-each>
        </table>
    </xsl:template>
</xsl:stylesheet>
