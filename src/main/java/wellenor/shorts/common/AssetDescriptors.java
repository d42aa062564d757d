/*
 * Joins several asset-descriptor arrays into one array, keeping argument order.
 */
package wellenor.shorts.common;

import com.badlogic.gdx.assets.AssetDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssetDescriptors
{
	public static AssetDescriptor<?>[] aggregate(AssetDescriptor<?>[]... assetDescriptors)
	{
		final List<AssetDescriptor<?>> list = new ArrayList<AssetDescriptor<?>>();
		for (AssetDescriptor<?>[] ad : assetDescriptors)
			list.addAll(Arrays.asList(ad));

		// The first array supplies the result's runtime element type; with no arrays passed, this
		// index throws.
		return list.toArray(assetDescriptors[0]);
	}
}
