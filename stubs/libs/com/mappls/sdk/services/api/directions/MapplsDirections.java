// Plain stand-in (stubs/libs, map SDK): a directions request: origin, destination and options; kept as given.
package com.mappls.sdk.services.api.directions;

import com.mappls.sdk.geojson.Point;

public final class MapplsDirections {

    public final Point origin;
    public final Point destination;
    public final boolean steps;
    public final String resource;
    public final String profile;
    public final String overview;

    MapplsDirections(Builder b) {
        origin = b.origin;
        destination = b.destination;
        steps = b.steps;
        resource = b.resource;
        profile = b.profile;
        overview = b.overview;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Point origin;
        private Point destination;
        private boolean steps;
        private String resource;
        private String profile;
        private String overview;

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        public Builder steps(boolean steps) {
            this.steps = steps;
            return this;
        }

        public Builder resource(String resource) {
            this.resource = resource;
            return this;
        }

        public Builder profile(String profile) {
            this.profile = profile;
            return this;
        }

        public Builder overview(String overview) {
            this.overview = overview;
            return this;
        }

        public MapplsDirections build() {
            return new MapplsDirections(this);
        }
    }
}
