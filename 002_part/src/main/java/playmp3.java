class playmp3 {
    public static void main(String[] args) {
        // The sound is the MP3 file named by the first argument.
        new DecodingAudioPlayer(args[0]).start(); 
    }
}
