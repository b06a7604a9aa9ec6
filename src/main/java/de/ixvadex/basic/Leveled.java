package de.ixvadex.basic;

/**
 * abstract class for all objects that have a certain level.
 * 
 */
public abstract class Leveled {
    /**
     * The level is boxed once in the constructor and cannot be changed afterwards.
     */
    private Integer level;

    public Leveled(int tokenlevel) {
	level = tokenlevel;
    }

    public final Integer getLevel() {
	return level;
    }

    /**
     * describes the leveled element in more details.
     * 
     * @return a description of this element.
     */
    public abstract String describe();
}
