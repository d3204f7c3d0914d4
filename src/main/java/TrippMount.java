import javax.vecmath.Color3f;

/**
 * A TrippMount2001 that builds its fan as soon as it is made, in per-vertex colours, so it can be
 * added to a scene straight away.
 */
public class TrippMount extends TrippMount2001 {

	public TrippMount(int detalj, double standardradie, int jmax, int valleys, int trig,
			double valleyDepth, int height) {
		// The default colours are yellow and a red-orange. Vertex 0 takes the first colour.
		this(detalj, standardradie, jmax, valleys, trig, valleyDepth, height,
				ColorConstants.yellow, new Color3f(0.9f, 0.3f, 0.1f));
	}

	/** A mountain in the colours c1 and c2, which alternate vertex by vertex. */
	protected TrippMount(int detalj, double standardradie, int jmax, int valleys, int trig,
			double valleyDepth, int height, Color3f c1, Color3f c2) {
		super(detalj, standardradie, jmax, valleys, trig, valleyDepth, height);
		// create runs only after the superclass has stored the parameters, so the fan is built by
		// the time the constructor returns.
		create(c1, c2);
	}

	/** A colour of random red, green and blue, for the presets that draw theirs. */
	static Color3f randomColor() {
		// Each channel lies in [0, 1).
		return new Color3f((float) Math.random(), (float) Math.random(), (float) Math.random());
	}
}
