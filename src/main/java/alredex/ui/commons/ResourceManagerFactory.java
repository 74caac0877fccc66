/*
 * Singleton that picks which ResourceManager the application uses, keyed by one of two name
 * constants. It defaults to the URL-based manager.
 */
package alredex.ui.commons;

public class ResourceManagerFactory {
    public static final String URL_RES_MANAGER ="UrlResourceManager";
    public static final String LOCAL_RES_MANAGER ="LocalResourceManager";
    
    /**
     * Holds a name, not an instance; getActualResManager maps it to a singleton each time it is
     * called.
     */
    private String actualResManager = URL_RES_MANAGER;
    
    private static ResourceManagerFactory instance;
    public static synchronized ResourceManagerFactory getInstance()
    {
        if(instance == null)
            instance = new ResourceManagerFactory();
        return instance;
    }
    
    
    public void setActualResManager(String actualMan)
    {
        this.actualResManager = actualMan;
    }
    
    
    public ResourceManager getActualResManager()
    {
        ResourceManager resMan = null;
        
        // Any name other than the two constants, including null, falls back to the URL manager.
        // Repeated calls return the same manager object.
        if(URL_RES_MANAGER.equals(actualResManager))
            resMan = UrlResourceManager.getInstance();
        else if(LOCAL_RES_MANAGER.equals(actualResManager))
            resMan = LocalResourceManager.getInstance();
        else
            resMan = UrlResourceManager.getInstance();
        
        return resMan;
    }
    
}
