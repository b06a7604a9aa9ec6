<?xml version="1.0" encoding="ISO-8859-1" ?>
<!-- The program's manual for JavaHelp 2.0 (PathSettings.getHelpsetFile: Path.fileHelpset=ui/help/help.hs).
     The plainest working help set: one map, one table of contents, one page. -->
<!DOCTYPE helpset
  PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN"
         "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<helpset version="2.0">
  <title>CreativCenter 2.0 Hilfe</title>
  <maps>
    <homeID>start</homeID>
    <mapref location="map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Inhalt</label>
    <type>javax.help.TOCView</type>
    <data>toc.xml</data>
  </view>
</helpset>
