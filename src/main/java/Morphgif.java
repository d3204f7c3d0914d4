/*
 * Declares one accessor for the Alpha that an implementing class supplies.
 */
import javax.media.j3d.Alpha;

public interface Morphgif{
	public Alpha getAlpha();
}
