package cn.norranix.app.common.livedata

import cn.norranix.app.common.entity.FestivalSkin
import k.f.c.x.a

/**
 * Subclassing keeps FestivalSkin in the generic superclass signature instead of erasing it.
 */
internal class FestivalSkinTypeToken : a<FestivalSkin>()
