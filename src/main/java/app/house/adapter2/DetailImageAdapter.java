/*
 * Holds house photos grouped by name and shows them flat in one image grid. setImages copies the
 * groups into imagesByGroup and concatenates them, in the map's insertion order, into the adapter
 * data. It then builds images from that data, turning each HousePicture into its url prefixed with
 * getImageUrlOriginalInfix(). convert, by contrast, loads a HousePicture by its raw url.
 */
package app.house.adapter2;

import cn.norranix.coresdk.baseui.util.ImageLoadKt;

import android.widget.ImageView;


import app.adapter.choice.SimpleQuickAdapter;
import kotlin.jvm.internal.Intrinsics;
import cn.norranix.app.common.const_.CommonRequestUrlConst;
import cn.norranix.app.house.R;
import cn.norranix.app.house.entity.HousePicture;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class DetailImageAdapter extends SimpleQuickAdapter<Object>  {
    /**
     * Copy of the last map given to setImages, keeping group order; it is replaced whole on each
     * call.
     */
    public final LinkedHashMap<String, List<Object>> imagesByGroup;
    @NotNull
    public final List<Object> images;

    public final void setImages(@NotNull LinkedHashMap<String, List<Object>> imgs) {
        Intrinsics.checkNotNullParameter(imgs, "imgs");
        this.imagesByGroup.clear();
        this.imagesByGroup.putAll(imgs);
        ArrayList list = new ArrayList();
        for (Map.Entry<String, List<Object>> entry : imgs.entrySet()) {
            list.addAll(entry.getValue());
        }
        // For groups {"a": [p1, p2], "b": ["x.jpg"]}, the data becomes [p1, p2, "x.jpg"] and
        // images becomes [infix + p1's url, infix + p2's url, "x.jpg"].
        setNewInstance(list);
        this.images.clear();
        List<Object> images = this.images;
        // data is read after setNewInstance(list), so images follows whatever data holds at that
        // point.
        Iterable data = getData();
        ArrayList arrayList = new ArrayList(getData().size());
        for (Object item : data) {
            if (item instanceof HousePicture) {
                CommonRequestUrlConst instance = CommonRequestUrlConst.INSTANCE;
                item = instance.getImageUrlOriginalInfix() + ((HousePicture) item).getUrl();
            }
            arrayList.add(item);
        }
        images.addAll(arrayList);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, @NotNull Object item) {
        Object image;

        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_img);
        if (item instanceof HousePicture) {
            image = ((HousePicture) item).getUrl();
        } else {
            image = item;
        }
        ImageLoadKt.loadImage(imageView, image);
    }

    public DetailImageAdapter() {
        super(R.layout.item_house_detail_image, null);
        this.imagesByGroup = new LinkedHashMap<>();
        this.images = new ArrayList();
    }
}
