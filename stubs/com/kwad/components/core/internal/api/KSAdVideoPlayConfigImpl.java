// Stand-in for the Kuaishou ad SDK (not served): the SDK's own play configuration.
package com.kwad.components.core.internal.api;

import com.kwad.sdk.api.KsVideoPlayConfig;

public class KSAdVideoPlayConfigImpl extends KsVideoPlayConfig {
}
