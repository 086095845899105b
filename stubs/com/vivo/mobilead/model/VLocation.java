// Stand-in for the vivo ad SDK, an ad service that is not rebuilt here: it fetches no ads.
package com.vivo.mobilead.model;

public class VLocation {
}
