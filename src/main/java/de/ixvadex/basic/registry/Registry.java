/*
 * Keeps at most one object per exact runtime class, so a second instance of a class replaces the
 * first; get needs that exact class, not a supertype.
 */
package de.ixvadex.basic.registry;

import java.util.HashMap;

/**
 * generic registry, using the object's class as key.
 */
 public class Registry
 {
     
     private HashMap map;

     
     public Registry()
     {
         map = new HashMap();
     }
     
     public final Object get(Class name)
     {
         return map.get(name);
     }

     /**
      * A null argument throws NullPointerException at getClass.
      */
     public final void put(Object o)
     {
         @SuppressWarnings("rawtypes")
         Class key = o.getClass();
         map.put(key, o);
     } 
 }
