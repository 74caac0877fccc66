/*
 * SAX handler that loads word lists from an XML resource into the WordsFactory singleton.
 * loadWordsFromFile opens the resource through the resource manager and parses it with this
 * instance as callback. Text between the start and end of each "words" element is gathered,
 * trimmed, split on TextCell separators plus newline and carriage return, and added to the
 * factory. Any failure shows an error dialog and reinitializes the factory with its default data.
 */
package alredex.ui.commons.controller;

import alredex.app.Labels;
import alredex.ui.commons.ResourceManagerFactory;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordsFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WordsFactoryFileManager extends DefaultHandler {

  /**
   * Null means no text has been gathered since the last reset; characters creates it lazily.
   */
  private StringBuffer buffer;
  private String text;
  /**
   * Static, so it is shared by all instances; it is assigned before parsing starts, and
   * endDocument depends on that.
   */
  private static Writer out;
  public static final String WORDS = "words";

  public void loadWordsFromFile(String resourcesFilePath) {
      try (InputStream inputStream = ResourceManagerFactory.getInstance().getActualResManager().getResourceInputStream(resourcesFilePath)) {
          SAXParserFactory spf = SAXParserFactory.newInstance();
          // Disables external general and parameter entities so the parser does not resolve them.
          spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
          spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
          //you can output to stream..
          out = new OutputStreamWriter(System.out, "UTF8");
          SAXParser sp = spf.newSAXParser();
          sp.parse(inputStream, this);
      } catch (Throwable e) {
        e.printStackTrace();
        Utils.showErrorMessage(null, Labels.IO_EXCEPTION_MESSAGE.getLabel());
        WordsFactory.getInstance().initDefaultData();
      }
    };

    private void writeLineSeparator() throws SAXException {
        String lineEnd = System.getProperty("line.separator");
        try {
            out.write(lineEnd);
        } catch (IOException e) {
            throw new SAXException("I/O error", e);
        }
    }

    @Override
    public void endDocument() throws SAXException {
        try {
            writeLineSeparator();
            out.flush();
        } catch (IOException e) {
            throw new SAXException("I/O error", e);
        }
    };

    @Override
    public void startElement(String uri, String localName,
            String qName, Attributes attributes) throws SAXException {

        // localName can be empty when the parser is not namespace-aware, so the qualified name is
        // used instead.
        String eName = localName;
        if ("".equals(eName))
            eName = qName;
        if (WORDS.equals(eName)) {
            text = "";
            // Discards any text gathered before this element so that only its own content is
            // split.
            buffer = null;
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        String eName = localName;
        if ("".equals(eName))
            eName = qName;

        if (WORDS.equals(eName)) {
            text = takeBufferText();
            // Newline and carriage return join the separators so that line breaks inside the
            // element also split words.
            WordsFactory.getInstance().add(Utils.splitWords(text, 
                    TextCell.wordsSeparatorsAsString()+"\n"+"\r"));

        }
    }
    @Override
    public void characters(char buf[], int offset, int len)
            throws SAXException {
        // SAX may deliver one element's text in several chunks, so the chunks are appended rather
        // than replaced.
        String str = new String(buf, offset, len);
        if (buffer == null) {
            buffer = new StringBuffer(str);
        } else {
            buffer.append(str);
        }
    }

    private String takeBufferText() throws SAXException {
        // An element that received no character data yields an empty string, which adds no words.
        if (buffer == null) {
            return "";
        }

        String text = buffer.toString().trim();
        buffer = null;

        return text;
    }

}
