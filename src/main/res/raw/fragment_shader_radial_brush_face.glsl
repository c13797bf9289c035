precision mediump float;
uniform float u_hardness;
uniform vec4 u_color;
varying vec2 v_texCoord;

void main() {
    float distanceFromCenter = distance(v_texCoord, vec2(0.5)) * 2.0;
    gl_FragColor = u_color * (1.0 - smoothstep(u_hardness, 1.0, distanceFromCenter));
}
