package de.ixvadex.CreativCenter.app;

/**
 * Only the static initializer does anything. main is empty.
 */
public class Packer {

    static {
        // Loading this class forces the component registry to be created.
        ContextHolder.instance.getCoreComponent();
    }

    public static void main(String[] args) {
    }

}
