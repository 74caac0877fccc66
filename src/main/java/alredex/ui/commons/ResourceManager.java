package alredex.ui.commons;

import java.io.InputStream;

import javax.swing.ImageIcon;

/**
 * Source of label files and images. Implementations resolve paths either from the classpath or
 * from a base URL.
 */
public interface ResourceManager {

    /**
     * zwraca InputStream na plik
     * @param filePath
     */
    public InputStream getResourceInputStream(String filePath);
    
    /**
     * Both implementations put fileName under a /resources/labels/ folder.
     */
    public InputStream getLabelsInputStream(String fileName);
    
    /**
     * zwraca obraz z pliku reprezentowanego
     * przez filePath
     * @param imgName - nazwa obrazka (opis)
     */
    public ImageIcon getImageFromRes(String filePath, String imgName);
    
    /**
     * zwraca obraz reprezentowany
     * przez filePath - pelna sciezka (uri) do pliku 
     * @param imgDescription - nazwa obrazka (opis)
     */
    public ImageIcon getImageFromProp(String filePath, String imgDescription);
    
    /**
     * Never returns null; it gives an empty string when there is no prefix.
     */
    public String getPathPrefix();
}
