/*
 * Builds Java 3D textures and appearances for see-through, multitextured surfaces. Two light-map
 * builders make 128 by 128 textures in memory: one makes a symmetric horizontal grey ramp and the
 * other a single flat colour. createTexture loads an image from a URL and scales it to a square
 * size picked by a detail number. The appearance builders call createTexture, stack the result
 * with a caller-supplied light map (or with two more loaded images) in texture units, and add a
 * transparency value. The methods are static and share no state, so a light map from either
 * builder can be passed in as lightTex.
 */
import com.sun.j3d.utils.image.ImageException;
import com.sun.j3d.utils.image.TextureLoader;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.WritableRaster;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Appearance;
import javax.media.j3d.ImageComponent;
import javax.media.j3d.ImageComponent2D;
import javax.media.j3d.TexCoordGeneration;
import javax.media.j3d.Texture;
import javax.media.j3d.Texture2D;
import javax.media.j3d.TextureAttributes;
import javax.media.j3d.TextureUnitState;
import javax.media.j3d.TransparencyAttributes;

/**
 * <b>TransTextGenerator</b><br>
 * Contains methods for creating textured, transparent appearances and light maps.
 */
public class TransTextGenerator {
		/**
		 * String for containing a URL
		 */
    String textURL2;
		boolean   webb = false;

/**
 * Builds a 128 by 128 grey ramp in which every row is the same. The middle twenty columns are
 * white, and the grey darkens in steps of 5 towards both sides, reaching level 35 in the outer ten
 * columns of each side. Only the left half of the first row is computed; the mirror loop fills in
 * the rest.
 */
public static Texture createStupidLightMap(){
        int width, height;
        width = 128;
        height = 128;
        BufferedImage bimage = new BufferedImage(width, height,
                                               BufferedImage.TYPE_INT_RGB );
        int[] rgbArray = new int[width*height];
        int i,j;
        int rgbValue = 0;
        // Fade step per column: 256/(64-20) is 256/44, which integer division makes 5.
        int rgbInc = 256/(width/2-20);
        int k = width/2-5;
        int rgb = 255;
        // Packs the same level into every byte, giving a grey pixel; TYPE_INT_RGB ignores the top
        // byte.
        rgbValue = rgb | (rgb << 8) | (rgb << 16) | (rgb << 24);

        // Starts at the last column of the left half (63) and sets columns 63 down to 54 to full
        // white.
        i = width/2-1;
        for(j = 0; j<10; j++){
          rgbArray[i]=rgbValue;
          i--;
        }

        // Fade towards the edge of the first row
        while(i > 8){
            // Packed before rgb is lowered, so column 53 keeps 255 and each column to its left is
            // 5 darker; column 9 gets 255-44*5 = 35.
            rgbValue = rgb | (rgb << 8) | (rgb << 16) | (rgb << 24);
            rgbArray[i]=rgbValue;
            i--;
            rgb=rgb-rgbInc;
        }
        // Columns 8 to 0 reuse the last packed value, grey 35; the lowered rgb of 30 is never
        // packed.
        while(i >=0){
          rgbArray[i]=rgbValue;
          i--;
        }

        // Mirror the left half to the right and copy it to every row
        for(i=0;i<(width/2);i++){
          rgbValue = rgbArray[i];
          int l=i;
          // Column m mirrors column i, so 0 pairs with 127. Stepping l and m by width walks both
          // columns down all 128 rows, which makes every row a copy of the symmetric first row.
          int m = (width-i-1);
          for(j=0;j<height;j++){
            rgbArray[m]=rgbValue;
            rgbArray[l]=rgbValue;
            l+=width;
            m+=width;
          }
        }


        // Copy the pixel array into bimage.
	bimage.setRGB(0,0,width,height, rgbArray, 0, width);

	// Create a texture object from bimage
	ImageComponent2D grayImage = new ImageComponent2D(ImageComponent.FORMAT_RGB, bimage);


        // Single-level RGB texture whose size matches the 128 by 128 image set at level 0.
        Texture2D lightTex=new Texture2D(Texture.BASE_LEVEL,
                                         Texture.RGB ,
                                         width, height);
        lightTex.setImage(0,grayImage);
   return lightTex;
}



/**
 * Each channel must be in 0.0 to 1.0, or Color throws IllegalArgumentException.
 */
public static Texture createLightMap(float red, float green, float blue){
                // Fills a 128 by 128 ARGB image with one colour at alpha 0.54 and wraps it in an
                // RGB texture, so this light map tints every point of a surface the same way.
                Texture lightTex;

        int width, height;
        width = 128;
        height = 128;


	BufferedImage image=new BufferedImage(width, height,
	                                      BufferedImage.TYPE_INT_ARGB);
	// Create a WritableRaster from the image.
	WritableRaster raster = image.getRaster();
	// Get the ColorModel of the image.
	ColorModel model=image.getColorModel();
    // The fill colour is converted once through the image's ColorModel into raster data and then
    // written to each pixel.
    int x,y;
			{
			// Create a new color object as defined by the java.awt.Color class
			Color fillColor =
				new Color(red, green, blue, 0.54f);
			// Extract the integer value for the color code
			int argb = fillColor.getRGB();
			// Pack the bytes into an object that represents the data layout
			// for this image type.
			Object colorDataV = model.getDataElements(argb, null);
			// Fill every pixel with the computed colorDataV
			for(x=0; x<width; x++)
				for(y=0; y<height; y++)
					raster.setDataElements(x, y, colorDataV);

                        }

	// Create a texture object from the image
	ImageComponent2D grayImage = new ImageComponent2D(ImageComponent.FORMAT_RGB, image);


        lightTex=new Texture2D(Texture.BASE_LEVEL,
                                         Texture.RGB ,
                                         width, height);
        lightTex.setImage(0,grayImage);

	
		return lightTex;
		}

/***********************************************************************/
/**
*Creates a transparent appearance combining a texture loaded from a URL with a light map
*/
public static Appearance createTransTextApp(
        String TexLocation,
        float Transparency,
        Texture lightTex,
        Component observer,
        int detail
        ) {

    // The appearance is returned even when the image fails to load, because createTexture then
    // returns null rather than throwing; that null ends up as unit 0's texture.
    Appearance textAppearR6 = new Appearance();
    Texture    texture=null;

    TextureAttributes texAttr1 = new TextureAttributes();
    // DECAL on unit 0 lays the loaded RGBA image over the object's colour, blended by the image's
    // alpha.
    texAttr1.setTextureMode(TextureAttributes.DECAL);

    TextureAttributes texAttr2 = new TextureAttributes();
    // MODULATE on unit 1 multiplies the output of unit 0 by the light map; with the ramp from
    // createStupidLightMap this darkens the sides.
    texAttr2.setTextureMode(TextureAttributes.MODULATE);


    try
    {
        // new URL throws MalformedURLException for a bad string, which jumps to the catch before
        // any unit or transparency is set.
        texture = createTexture(new URL(TexLocation),detail, observer);
        TextureUnitState texUnitArray[] = new TextureUnitState[2];
        texUnitArray[0] = new TextureUnitState(texture, texAttr1, null);
        // ALLOW_STATE_WRITE lets the unit's texture and attributes be replaced after the
        // appearance is live or compiled.
        texUnitArray[0].setCapability(TextureUnitState.ALLOW_STATE_WRITE );
        texUnitArray[1] = new TextureUnitState(lightTex, texAttr2, null);
        texUnitArray[1].setCapability(TextureUnitState.ALLOW_STATE_WRITE );
        textAppearR6.setTextureUnitState(texUnitArray);

        // FASTEST lets the renderer choose its quickest transparency method. The value runs from
        // 0, which is opaque, to 1, which is fully transparent.
        TransparencyAttributes ta =
          new TransparencyAttributes(TransparencyAttributes.FASTEST,
															Transparency);
        textAppearR6.setTransparencyAttributes(ta);
        }
    catch (MalformedURLException my)
    {
        System.out.println(my.getMessage());
        // A malformed URL ends the whole program instead of returning an appearance.
        System.exit(1);
    }
    return textAppearR6;
}

/***********************************************************************/
/**
 * if external texturefile is used, you can create a texture by calling this method
 */
 static Texture2D createTexture(URL u, int texalz, Component observer) {
	// Stays null on both failure paths, so callers get null instead of an exception.
	Texture2D texture = null;
	ImageComponent2D image;
	System.out.println("attempt to load texture from file: " + u);
	TextureLoader loader;
	try {
		// An ImageException from the loader is caught and logged, and the method returns null.
		loader= new TextureLoader(u,  observer);
	} catch (ImageException failed) {
		System.out.println("load failed for texture: " + u);
		return texture;
	}
        // The detail number picks a square size: 1 gives 64, 2 gives 256, 7 gives 1024, and any
        // other value (0 or 3, for example) gives 512.
        if(texalz==1){
          image = loader.getScaledImage(64, 64);
        }

        else{
          if(texalz==2){
            image = loader.getScaledImage(256, 256);
          }
        else{
          if (texalz==7){
            image = loader.getScaledImage(1024, 1024);
          }
          else{
            image = loader.getScaledImage(512, 512);
          }
        }
    }

	// A failed load is logged and gives no texture.
	if(image == null) {
		System.out.println("load failed for texture: " + u);
		return texture;
	}
	// RGBA keeps the image's alpha, so a DECAL unit can blend by it; the width and height come
	// from the scaled image.
	texture = new Texture2D(Texture.BASE_LEVEL,
		Texture.RGBA,
		 image.getWidth(), image.getHeight());
	texture.setImage(0, image);
	texture.setEnable(true);
	return texture;
}








public static Appearance createTranceTextApp(
                                             String TexLocation,
                                             float Transparency,
                                             Texture lightTex,
		                             Component observer,
                                             int detail)
{
	// OBJECT_LINEAR generates texture coordinates from vertex positions, so the geometry needs no
	// texture coordinates of its own. This variant asks for three components.
	TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.OBJECT_LINEAR,
	                                                TexCoordGeneration.TEXTURE_COORDINATE_3);
	tcg.setEnable(true);

	Appearance textAppearR6 = new Appearance();
	Texture    texture=null;

	TextureAttributes texAttr1 = new TextureAttributes();
	texAttr1.setTextureMode(TextureAttributes.DECAL);

	TextureAttributes texAttr2 = new TextureAttributes();
	texAttr2.setTextureMode(TextureAttributes.MODULATE);

try
	{
	texture = createTexture(new URL(TexLocation),detail, observer);

	TextureUnitState texUnitArray[] = new TextureUnitState[2];
	// Both units use the same generator, so the image and the light map line up on the object.
	texUnitArray[0] = new TextureUnitState(texture, texAttr1, tcg);
	texUnitArray[0].setCapability(TextureUnitState.ALLOW_STATE_WRITE );
	texUnitArray[1] = new TextureUnitState(lightTex, texAttr2, tcg);
	texUnitArray[1].setCapability(TextureUnitState.ALLOW_STATE_WRITE );
	textAppearR6.setTextureUnitState(texUnitArray);

	TransparencyAttributes ta =
							new TransparencyAttributes(TransparencyAttributes.FASTEST,
													   Transparency);
	textAppearR6.setTransparencyAttributes(ta);
	}
	catch (MalformedURLException my)
	{
		System.out.println(my.getMessage());
		System.exit(1);
	}

	return textAppearR6;
}


public static Appearance SimpleTransText(
                                             String TexLocation,
                                             float Transparency,
                                             Texture lightTex,
		                             Component observer,
                                             int detail)
{
	// Generates two-component coordinates, unlike the three used by createTranceTextApp.
	TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.OBJECT_LINEAR,
	                                                TexCoordGeneration.TEXTURE_COORDINATE_2);
	tcg.setEnable(true);
	Appearance textAppearR6 = new Appearance();
	Texture    texture=null;

	TextureAttributes texAttr1 = new TextureAttributes();
	texAttr1.setTextureMode(TextureAttributes.DECAL);

try
	{
	texture = createTexture(new URL(TexLocation),detail, observer);

	// The array holds one element, so only unit 0 is set.
	TextureUnitState texUnitArray[] = new TextureUnitState[1];

	texUnitArray[0] = new TextureUnitState(texture, texAttr1, tcg);
	texUnitArray[0].setCapability(TextureUnitState.ALLOW_STATE_WRITE );

	textAppearR6.setTextureUnitState(texUnitArray);


	TransparencyAttributes ta =
							new TransparencyAttributes(TransparencyAttributes.FASTEST,
													   Transparency);
	textAppearR6.setTransparencyAttributes(ta);
	}
	catch (MalformedURLException my)
	{
		System.out.println(my.getMessage());
		System.exit(1);
	}

	return textAppearR6;
}


public static Appearance TrippleTexture(
                                             String TexLocation3,
                                             String TexLocation2,
                                             String TexLocation1,
                                             float Transparency,
                                             Texture lightTex,
		                             Component observer,
                                             int detail)
{
	TexCoordGeneration tcg = new TexCoordGeneration(TexCoordGeneration.OBJECT_LINEAR,
	                                                TexCoordGeneration.TEXTURE_COORDINATE_2);
	tcg.setEnable(true);
	Appearance textAppearR6 = new Appearance();

	Texture texture3 = null;
	Texture texture2 = null;
	Texture texture1 = null;

	TextureAttributes texAttr1 = new TextureAttributes();
	// All four units use MODULATE, so each stage multiplies the colour so far. The visible colour
	// is the product of the three images and the light map.
	texAttr1.setTextureMode(TextureAttributes.MODULATE);

	TextureAttributes texAttr2 = new TextureAttributes();
	texAttr2.setTextureMode(TextureAttributes.MODULATE);

	TextureAttributes texAttr3 = new TextureAttributes();
	texAttr3.setTextureMode(TextureAttributes.MODULATE);

        TextureAttributes LightTexAttr = new TextureAttributes();
	LightTexAttr.setTextureMode(TextureAttributes.MODULATE);


try
	{
	// Loads in the order 1, 2, 3: the third argument, TexLocation1, goes to unit 0, and the first
	// argument, TexLocation3, goes to unit 2.
	texture1 = createTexture(new URL(TexLocation1),detail, observer);
	texture2 = createTexture(new URL(TexLocation2),detail, observer);
	texture3 = createTexture(new URL(TexLocation3),detail, observer);

	// Four units with the light map last; a failed load leaves a null texture in its unit.
	TextureUnitState texUnitArray[] = new TextureUnitState[4];

	texUnitArray[0] = new TextureUnitState(texture1, texAttr1, tcg);
	texUnitArray[0].setCapability(TextureUnitState.ALLOW_STATE_WRITE );

	texUnitArray[1] = new TextureUnitState(texture2, texAttr2, tcg);
	texUnitArray[1].setCapability(TextureUnitState.ALLOW_STATE_WRITE );

	texUnitArray[2] = new TextureUnitState(texture3, texAttr3, tcg);
	texUnitArray[2].setCapability(TextureUnitState.ALLOW_STATE_WRITE );

	texUnitArray[3] = new TextureUnitState(lightTex, LightTexAttr, tcg);
	texUnitArray[3].setCapability(TextureUnitState.ALLOW_STATE_WRITE );

	textAppearR6.setTextureUnitState(texUnitArray);


	TransparencyAttributes ta =
							new TransparencyAttributes(TransparencyAttributes.FASTEST,
													   Transparency);
	textAppearR6.setTransparencyAttributes(ta);
	}
	catch (MalformedURLException my)
	{
		System.out.println(my.getMessage());
		// A malformed URL in any of the three locations ends the program.
		System.exit(1);
	}

	return textAppearR6;
}

}//END CLASS
