/*
 * Maps keys to Provider objects and resolves a key by asking its provider for the next item;
 * registering a key again replaces the earlier provider.
 */
package de.ixvadex.basic.registry;

import java.util.HashMap;

/**
 * a class that registers providers for data items under a key
 */
public abstract class KeyedRegistry
{
     private final HashMap providers;
     
     public KeyedRegistry()
     {
         providers = new HashMap();
     }

     /**
      * An unknown key prints a line and yields null, and a provider may return null too, so null
      * alone does not show which happened.
      */
     public final Object resolve(Object id)
     { 
         Provider p = (Provider) providers.get(id);
         if(p == null) {
             System.out.println("p n 4" + id);
             return null;
         }
         return p.pollLine();
     }
     
     public final void register(final Object key, final Provider value)
     {
         providers.put(key, value);
     }
}
