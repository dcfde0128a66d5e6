<?xml version="1.0" encoding="UTF-8"?>
<!-- WPS 0.4.0 Capabilities as an HTML page: the service, its provider and its processes.
     Elements are matched by local name, so OWS parts in either OWS namespace are read.
     Parameters: wpsDocumentName (title of the page), urlWpsDescribeDocument (DescribeProcess URL of all the processes). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8" indent="yes"/>

  <xsl:param name="wpsDocumentName" select="'WPS 0.4.0'"/>
  <xsl:param name="urlWpsDescribeDocument" select="''"/>

  <xsl:template match="/">
    <html>
      <head>
        <title><xsl:value-of select="$wpsDocumentName"/></title>
      </head>
      <body>
        <h1><xsl:value-of select="$wpsDocumentName"/></h1>
        <xsl:apply-templates select="*[local-name()='Capabilities']"/>
      </body>
    </html>
  </xsl:template>

  <xsl:template match="*[local-name()='Capabilities']">
    <xsl:variable name="service" select="*[local-name()='ServiceIdentification']"/>
    <xsl:variable name="provider" select="*[local-name()='ServiceProvider']"/>
    <h2><xsl:value-of select="$service/*[local-name()='Title']"/></h2>
    <xsl:if test="$service/*[local-name()='Abstract']">
      <p><xsl:value-of select="$service/*[local-name()='Abstract']"/></p>
    </xsl:if>
    <p>WPS <xsl:value-of select="@version"/></p>
    <xsl:if test="$provider">
      <p>Provider: <xsl:value-of select="$provider/*[local-name()='ProviderName']"/></p>
    </xsl:if>
    <h2>Processes</h2>
    <xsl:if test="$urlWpsDescribeDocument != ''">
      <p><a href="{$urlWpsDescribeDocument}">Description of all the processes</a></p>
    </xsl:if>
    <table border="1">
      <tr><th>Identifier</th><th>Title</th><th>Abstract</th></tr>
      <xsl:for-each select="*[local-name()='ProcessOfferings']/*[local-name()='Process']">
        <tr>
          <td><xsl:value-of select="*[local-name()='Identifier']"/></td>
          <td><xsl:value-of select="*[local-name()='Title']"/></td>
          <td><xsl:value-of select="*[local-name()='Abstract']"/></td>
        </tr>
      </xsl:for-each>
    </table>
  </xsl:template>
</xsl:stylesheet>
