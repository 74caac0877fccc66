/*
 * ResourceManager that loads labels, streams and images over the network from URLs built on a
 * configurable prefix. It is a lazily created singleton, as selected by ResourceManagerFactory.
 * When a URL is malformed or unreachable, the user is shown an error dialog and the caller
 * receives null instead of an exception.
 */
package alredex.ui.commons;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;

public class UrlResourceManager implements ResourceManager{
    
    private String pathPrefix = "http://speedread.example/java_apps";
    
    private static UrlResourceManager instance;
    
    public UrlResourceManager()
    {
        
    }
    
    public static synchronized UrlResourceManager getInstance()
    {
        if(instance == null)
            instance = new UrlResourceManager();
        return instance;
    }
    
    /**
     * Expects a complete URL. Both failure kinds show a dialog with no parent window and return
     * null, so callers must check for null.
     */
    public InputStream getResourceInputStream(String filePath)
    {
        InputStream io = null;
        try {
            io = new URL(filePath).openStream();
        } catch (MalformedURLException e) {
            Utils.showErrorMessage(null, e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            Utils.showErrorMessage(null, e.getMessage());
        }
        return io;
    }

    
    
    public InputStream getLabelsInputStream(String fileName)
    {
        InputStream io = null;
        String path = getPathPrefix();
        // Example: a fileName of "en.properties" opens prefix + "/resources/labels/en.properties".
        io = getResourceInputStream(
                new StringBuilder(path)
                .append("/resources/labels/").append(fileName).toString());
        return io;
    }
    

    /**
     * The prefix has no trailing slash, so filePath must start with "/". If setPathPrefix(null)
     * was called, getPathPrefix yields "", and filePath must then be a full URL.
     */
    public ImageIcon getImageFromRes(String filePath, String imgDescription){
        String path = getPathPrefix();
        
        FrLogger.debug(new StringBuilder("Image PATH=")
                            .append(path)
                            .append(filePath).toString());
        URL urlImg = null;
        ImageIcon iconImg = null;
        
        try {
            // Only a string that does not parse as a URL reaches the MalformedURLException branch,
            // which shows a dialog and leaves iconImg null.
            urlImg = new URL(
                    new StringBuilder(path)
                        .append(filePath).toString());
            
            iconImg = new ImageIcon(urlImg, imgDescription);
            if(iconImg == null)
                throw new Exception();
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Utils.showErrorMessage(null, "Problem with imaga file occurs");
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return iconImg;
    }    
    
    /**
     * Unlike getImageFromRes, ignores pathPrefix and treats filePath as a complete URL.
     */
    public ImageIcon getImageFromProp(String filePath, String imgDescription){
        FrLogger.debug(new StringBuilder("Image PATH=")
                            .append(filePath).toString());
        URL urlImg = null;
        ImageIcon iconImg = null;
        
        try {
            urlImg = new URL(filePath);
            
            iconImg = new ImageIcon(urlImg, imgDescription);
            if(iconImg == null)
                throw new Exception();
            
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Utils.showErrorMessage(null, "Problem with imaga file occurs");
        }catch(Exception e)
        {
            e.printStackTrace();
        }
        return iconImg;
    }    

    
    public String getPathPrefix()
    {
        return (pathPrefix == null)?"":pathPrefix;
    }

    /**
     * The change affects every later label and getImageFromRes lookup made through this shared
     * instance.
     */
    public void setPathPrefix(String pathPrefix)
    {
        this.pathPrefix = pathPrefix;
    }
}
