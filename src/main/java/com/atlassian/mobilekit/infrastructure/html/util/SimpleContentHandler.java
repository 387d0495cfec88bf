/*
 * Gives SAX parsing a base in which every ContentHandler callback does nothing and throws nothing.
 * A subclass overrides just the events it needs, and the parse still walks the whole document.
 */
package com.atlassian.mobilekit.infrastructure.html.util;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A SAX {@link ContentHandler} that ignores every event; subclasses override the events they need.
 */
public abstract class SimpleContentHandler implements ContentHandler {

    /**
     * The locator is dropped, so a subclass that wants source positions must keep it itself.
     */
    @Override
    public void setDocumentLocator(Locator locator) {
    }

    @Override
    public void startDocument() throws SAXException {
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
    }

    /**
     * One run of text may arrive split over several calls, and each chunk is discarded by default.
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
    }

    /**
     * Whitespace that a validating parser deems ignorable comes here instead of characters, and it
     * is dropped too.
     */
    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
    }
}
