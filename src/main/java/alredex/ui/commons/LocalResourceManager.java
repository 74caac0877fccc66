/*
 * Classpath-backed ResourceManager, kept as a lazily created singleton through getInstance,
 * although the public constructor also allows more instances. Streams are resolved through
 * Labels.class and images through this class. getImageFromProp routes through getImageFromRes, so
 * both apply the same empty prefix.
 */
package alredex.ui.commons;

import alredex.app.Labels;

import java.io.InputStream;
import java.net.URL;

import javax.swing.ImageIcon;

public class LocalResourceManager implements ResourceManager{
    private String pathPrefix = null;
    
    private static LocalResourceManager instance;
    
    public LocalResourceManager()
    {
        
    }
    
    public static synchronized LocalResourceManager getInstance()
    {
        if(instance == null)
            instance = new LocalResourceManager();
        return instance;
    }
    
    public InputStream getResourceInputStream(String filePath)
    {
        FrLogger.debug(new StringBuilder("File path")
                            .append(filePath).toString());
        // A path starting with "/" is taken from the classpath root; otherwise it is resolved
        // relative to the package of Labels. A missing resource gives null.
        return Labels.class.getResourceAsStream(filePath);
    }
    
    public ImageIcon getImageFromRes(String filePath, String imgDescription){
        String path = getPathPrefix();
        FrLogger.debug(new StringBuilder("path + fileName=")
                .append(path)
                .append(filePath).toString());
        // pathPrefix is never assigned here, so filePath is used as given and should start with
        // "/". A missing image gives null rather than an exception.
        URL url = LocalResourceManager.class.getResource(new StringBuilder(path)
                                                        .append(filePath).toString());
        return (url == null) ? null : new ImageIcon(url, imgDescription);
        
    }    
    
    public ImageIcon getImageFromProp(String fileName, String imgDescription){
        
        FrLogger.debug(new StringBuilder("path + fileName=")
                .append("")
                .append(fileName).toString());
        return getImageFromRes(fileName, imgDescription);
        
    }
    
    
    public InputStream getLabelsInputStream(String fileName)
    {
        // Label files are looked up by name under the fixed classpath folder /resources/labels/.
        return Labels.class.getResourceAsStream(new StringBuilder("/resources/labels/").append(fileName).toString());
    }

    public String getPathPrefix()
    {
        // A null prefix is replaced with an empty string, so it can be concatenated without
        // producing the text "null".
        return (pathPrefix == null)?"":pathPrefix;
    }
}
