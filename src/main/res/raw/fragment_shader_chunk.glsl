precision mediump float;
uniform sampler2D u_image;
uniform vec4 u_color;
varying vec2 v_texCoord;

void main() {
    gl_FragColor = vec4(u_color.rgb * u_color.a, u_color.a) * texture2D(u_image, v_texCoord).a;
}
